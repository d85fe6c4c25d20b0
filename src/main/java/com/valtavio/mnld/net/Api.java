/*
 * Builds and caches the Retrofit services for the older JSON API, and also provides the shared
 * client, address and builder that NetWorkApi reuses. baseUrl reads the server address, and the
 * synchronized getters call check, which rebuilds both services whenever that address differs from
 * the one they were built for. Request bodies are ReqBean objects turned into JSON by Gson, and
 * answers arrive as Flowables.
 */
package com.valtavio.mnld.net;

import com.valtavio.mnld.model.BaseModel;
import com.valtavio.mnld.model.GoodsModel;
import com.valtavio.mnld.model.HelpDetailModel;
import com.valtavio.mnld.model.HelpModel;
import com.valtavio.mnld.model.ReqBean;
import com.valtavio.mnld.model.UserModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class Api {
    /**
     * 15-second connect and read timeouts; NetWorkApi builds its client from this one, so the same
     * limits apply there.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private static String url;
    private static VpService vpService;
    private static GoodService goodService;

    public interface VpService {
        @POST("vp/changePwd")
        Flowable<BaseModel> changePwd(@Body ReqBean.ChangePwdReqBean bean);

        @POST("vp/useFree")
        Flowable<BaseModel> useFree(@Body ReqBean.UseFreeReqBean bean);

        @POST("vp/userInfo")
        Flowable<UserModel> getUserInfo(@Body ReqBean.GetUserInfoReqBean bean);

        @POST("vp/helpList")
        Flowable<HelpModel> getHelpList();

        @POST("vp/helpDetailList")
        Flowable<HelpDetailModel> getHelpDetailList(@Body ReqBean.HelpDetailReqBean bean);
    }

    public interface GoodService {
        @POST("goods/list")
        Flowable<GoodsModel> getGoods(@Body ReqBean.GoodsListReqBean bean);
    }

    /** The server's address: system property "mnld.server". */
    public static String baseUrl() {
        // Retrofit rejects a base address that does not end in a slash, so one is added when it is
        // missing.
        String u = System.getProperty("mnld.server", "https://api.app-vendor.example/");
        return u.endsWith("/") ? u : u + "/";
    }

    public static Retrofit retrofit(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    private static void check() {
        String u = baseUrl();
        // url starts null, so the first call always builds; after that, rebuilding happens only
        // when the property's value changes.
        if (!u.equals(url)) {
            Retrofit r = retrofit(u, CLIENT);
            vpService = r.create(VpService.class);
            goodService = r.create(GoodService.class);
            url = u;
        }
    }

    /**
     * Synchronized on the class, so check never rebuilds concurrently and both services always
     * come from the same Retrofit instance.
     */
    public static synchronized VpService getVpService() {
        check();
        return vpService;
    }

    public static synchronized GoodService getGoodService() {
        check();
        return goodService;
    }
}
