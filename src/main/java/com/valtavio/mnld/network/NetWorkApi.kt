/*
 * Wraps the newer server API for the screens. Each public function builds a request through a
 * cached Retrofit Service and passes it through the call extension, which turns a nonzero code
 * into a ServerException with msg, runs the request on an io thread and delivers on the main
 * thread. Once a LifecycleOwner is destroyed, its results and errors are both dropped, so a
 * subscriber gets neither callback. Any other failure becomes a ServerException with a fixed
 * message and keeps the original as its cause. Two functions pass no owner and store the returned
 * user through the application object.
 */
package com.valtavio.mnld.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valtavio.mnld.ZApplication
import com.valtavio.mnld.dto.BaseResDto
import com.valtavio.mnld.dto.app.AdsDto
import com.valtavio.mnld.dto.app.BaseVipDto
import com.valtavio.mnld.dto.app.OpenAppDto
import com.valtavio.mnld.dto.app.OrderDto
import com.valtavio.mnld.dto.app.UserVipDto
import com.valtavio.mnld.net.Api
import com.valtavio.mnld.util.user.LoginUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * url and service are touched only inside the synchronized api(), so an address change rebuilds
 * the service once.
 */
object NetWorkApi {

    /**
     * Paths are relative to Api.baseUrl; the FormUrlEncoded methods send their Field parameters as
     * form fields, and every answer arrives wrapped in BaseResDto.
     */
    interface Service {
        @POST("app/open")
        fun openApp(): Observable<BaseResDto<OpenAppDto>>

        @FormUrlEncoded
        @POST("sms/captcha")
        fun captcha(@Field("phone") phone: String): Observable<BaseResDto<String>>

        @FormUrlEncoded
        @POST("sms/send")
        fun send(@Field("phone") phone: String, @Field("captcha") captcha: String, @Field("type") type: String): Observable<BaseResDto<Any?>>

        @FormUrlEncoded
        @POST("sms/check")
        fun checkCode(@Field("phone") phone: String, @Field("code") code: String, @Field("type") type: String): Observable<BaseResDto<Any?>>

        @FormUrlEncoded
        @POST("user/register")
        fun register(@Field("phone") phone: String, @Field("pwd") pwd: String): Observable<BaseResDto<Any?>>

        @FormUrlEncoded
        @POST("user/login")
        fun login(@Field("phone") phone: String, @Field("pwd") pwd: String): Observable<BaseResDto<UserVipDto>>

        @FormUrlEncoded
        @POST("user/reset")
        fun reset(@Field("phone") phone: String, @Field("code") code: String, @Field("pwd") pwd: String): Observable<BaseResDto<Any?>>

        @POST("user/del")
        fun del(): Observable<BaseResDto<Any?>>

        @POST("user/use")
        fun setUserSetCalls(): Observable<BaseResDto<UserVipDto>>

        @FormUrlEncoded
        @POST("vp/userInfo")
        fun userInfo(@Field("phone") phone: String): Observable<BaseResDto<UserVipDto>>

        @FormUrlEncoded
        @POST("guestbook/add")
        fun guestBookAdd(@Field("category") category: String, @Field("content") content: String): Observable<BaseResDto<Any?>>

        @POST("vip/list")
        fun vipList(): Observable<BaseResDto<BaseVipDto>>

        @FormUrlEncoded
        @POST("ads")
        fun ads(@Field("type") type: Int): Observable<BaseResDto<AdsDto>>

        @FormUrlEncoded
        @POST("order/create")
        fun createOrder(@Field("vip_id") vipId: String, @Field("pay_type") payType: Int): Observable<BaseResDto<OrderDto>>

        @FormUrlEncoded
        @POST("order/state")
        fun orderState(@Field("order_no") orderNo: String): Observable<BaseResDto<OrderDto>>
    }

    /**
     * Marks an error whose message is meant to be shown; call passes these through unchanged and
     * wraps any other error, so callers can display message directly.
     */
    private class ServerException(msg: String, cause: Throwable? = null) : RuntimeException(msg, cause)

    /**
     * Built once from Api's client, so it shares its timeouts; the interceptor reads the token at
     * each request, so a login after the first call still sends the new token.
     */
    private val client: OkHttpClient by lazy {
        Api.CLIENT.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("token", LoginUtil.getToken()).build())
        }.build()
    }
    private var url = ""
    private var service: Service? = null

    @Synchronized
    private fun api(): Service {
        val u = Api.baseUrl()
        // The first call finds service null; later calls rebuild only when Api.baseUrl returns a
        // different address.
        if (service == null || u != url) {
            service = Api.retrofit(u, client).create(Service::class.java)
            url = u
        }
        // Non-null here, because the branch above assigns it whenever it was null.
        return service!!
    }

    /**
     * A null owner gives null, which never equals DESTROYED, so calls made without an owner always
     * deliver.
     */
    private fun gone(owner: LifecycleOwner?) = owner?.lifecycle?.currentState == Lifecycle.State.DESTROYED

    /** code != 0 becomes an error carrying msg; answers for a destroyed owner are dropped. */
    private fun <D> Observable<BaseResDto<D>>.call(owner: LifecycleOwner?): Observable<BaseResDto<D>> =
        map { if (it.code != 0) throw ServerException(it.msg) else it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !gone(owner) }
            .onErrorResumeNext(Function<Throwable, Observable<BaseResDto<D>>> { e ->
                if (gone(owner)) Observable.empty<BaseResDto<D>>()
                else Observable.error(if (e is ServerException) e else ServerException("网络异常,请稍后重试", e))
            })

    /**
     * JvmStatic lets Java code call this on the object's class without the INSTANCE reference.
     */
    @JvmStatic
    fun openApp(owner: LifecycleOwner?) = api().openApp().call(owner)

    /**
     * The answer's dataDto is the captcha content, which the captcha dialog shows as text.
     */
    fun captcha(owner: LifecycleOwner?, phone: String) = api().captcha(phone).call(owner)

    /**
     * Requests a code for phone, sending the typed captcha and a type string as form fields.
     */
    fun send(owner: LifecycleOwner?, phone: String, captcha: String, type: String) =
        api().send(phone, captcha, type).call(owner)

    fun checkCode(owner: LifecycleOwner?, phone: String, code: String, type: String) =
        api().checkCode(phone, code, type).call(owner)

    fun register(owner: LifecycleOwner?, phone: String, pwd: String) = api().register(phone, pwd).call(owner)

    /**
     * The answer's dataDto is the account as a UserVipDto, including its token.
     */
    fun login(owner: LifecycleOwner?, phone: String, pwd: String) = api().login(phone, pwd).call(owner)

    fun reset(owner: LifecycleOwner?, phone: String, code: String, pwd: String) =
        api().reset(phone, code, pwd).call(owner)

    /**
     * Sends no form fields, so the token header is the only account information in the request.
     */
    fun del(owner: LifecycleOwner?) = api().del().call(owner)

    fun guestBookAdd(owner: LifecycleOwner?, category: String, content: String) =
        api().guestBookAdd(category, content).call(owner)

    /** Counts one use on the server and stores the user it answers; callers ignore the result. */
    fun setUserSetCalls(owner: LifecycleOwner?): Disposable =
        api().setUserSetCalls().call(null).subscribe({ ZApplication.getProcess().setUser(it.dataDto) }, {})

    /** Fetches the logged-in account again and stores it, keeping the session's token. */
    fun refreshUser(): Disposable =
        api().userInfo(LoginUtil.getUserVip().mobile).call(null).subscribe({
            // Replaces whatever token the userInfo answer carries with the current session's token
            // before storing it.
            it.dataDto.token = LoginUtil.getToken()
            // Both this and setUserSetCalls pass a null owner, so the answer is stored even when
            // no screen is alive; the empty error handler swallows failures.
            ZApplication.getProcess().setUser(it.dataDto)
        }, {})

    fun vipList(owner: LifecycleOwner?) = api().vipList().call(owner)

    /**
     * type selects which set of banners the server returns.
     */
    fun ads(owner: LifecycleOwner?, type: Int) = api().ads(type).call(owner)

    fun createOrder(owner: LifecycleOwner?, vipId: String, payType: Int) =
        api().createOrder(vipId, payType).call(owner)

    /**
     * Takes an order_no, such as the one in createOrder's answer, and returns the order again with
     * its current state.
     */
    fun orderState(owner: LifecycleOwner?, orderNo: String) = api().orderState(orderNo).call(owner)
}
