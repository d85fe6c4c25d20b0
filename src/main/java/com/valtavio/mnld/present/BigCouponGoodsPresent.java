/*
 * Requests one page of goods from the goods service for a BigCouponFragment and hands the outcome
 * back to that fragment, keyed by the page number it asked for. The request passes through the
 * XApi transformer and scheduler before subscription. The fragment gets the parsed GoodsModel on
 * success or null on failure. A private builder also assembles a fixed in-memory list of sample
 * coupon goods.
 */
package com.valtavio.mnld.present;

import com.valtavio.mnld.model.GoodModel;
import com.valtavio.mnld.model.GoodsModel;
import com.valtavio.mnld.model.ReqBean;
import com.valtavio.mnld.net.Api;
import com.valtavio.mnld.ui.fragment.BigCouponFragment;
import com.zy.zms.common.net.ApiSubscriber;
import com.zy.zms.common.net.NetError;
import com.zy.zms.common.net.XApi;

import java.util.ArrayList;
import java.util.List;

public class BigCouponGoodsPresent {

    /**
     * pageNum is copied into page_index and is also passed back to showGoodsData, so the fragment
     * can tell which page a reply belongs to; each request asks for 10 items.
     */
    public void loadGoods(BigCouponFragment fragment, int pageNum) {
        ReqBean.GoodsListReqBean reqBean = new ReqBean.GoodsListReqBean();
        reqBean.m1 = "mym1abc";
        reqBean.page_index = pageNum;
        reqBean.page_size = 10;
        Api.getGoodService().getGoods(reqBean).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<GoodsModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        // A null model marks the failed load, so the fragment must handle null for
                        // the same pageNum it requested.
                        fragment.showGoodsData(pageNum, null);
                    }

                    @Override
                    public void onNext(GoodsModel goodsModel) {
                        fragment.showGoodsData(pageNum, goodsModel);
                    }
                });
    }

    // Sample coupon goods for local display
    private List<GoodModel> getBigCouponDatas() {
        // Each of the 3 loop passes appends the same four goods in the same order, so the result
        // holds 12 entries; for example, index 4 is again the first good with price 98 and coupon
        // 300.
        List<GoodModel> result = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            GoodModel no1 = new GoodModel();
            no1.img = "https://img.alicdn.com/bao/uploaded/i8/TB1zOk7dKL2gK0jSZFmnMc7iXXa_042219.jpg";
            no1.title = "【限时享12期免息】华为旗下荣耀X10手机5G麒麟820全面屏官方旗舰店新品正品10X学生智能机";
            no1.price = "98";
            no1.oriPrice = "298";
            no1.salesVolume = "2.1万";
            no1.coupon = "300";
            result.add(no1);

            // Only the second and fourth goods set source to "2"; the first and third leave it at
            // whatever GoodModel defaults to.
            GoodModel no2 = new GoodModel();
            no2.img = "https://img.alicdn.com/imgextra/i2/2616970884/O1CN01GK880m1IOufjYpqvh_!!2616970884.jpg";
            no2.title = "【限时低至3088元】Huawei/华为P30麒麟980芯片4000万徕卡三摄超感光录像全面屏时尚手机";
            no2.price = "1988";
            no2.oriPrice = "2298";
            no2.salesVolume = "1.6万";
            no2.coupon = "400";
            no2.source = "2";
            result.add(no2);

            GoodModel no3 = new GoodModel();
            no3.img = "https://g-search3.alicdn.com/img/bao/uploaded/i4/i2/2616970884/O1CN01JB6bDM1IOuj6xOoej_!!0-item_pic.jpg_250x250.jpg_.webp";
            no3.title = "【下单立减500元】Apple iPhone 11 Pro Max 移动联通电信4G全网通手机 苹果11";
            no3.price = "5988";
            no3.oriPrice = "8298";
            no3.salesVolume = "1.2万";
            no3.coupon = "500";
            result.add(no3);

            GoodModel no4 = new GoodModel();
            no4.img = "https://g-search2.alicdn.com/img/bao/uploaded/i4/i3/723987011/O1CN01fq1QG521f5PEsjIGn_!!723987011.png_250x250.jpg_.webp";
            no4.title = "Apple/苹果 iPhone X苹果x 苹果8手机 iphone8plus 苹果XR XSMax";
            no4.price = "2988";
            no4.oriPrice = "4298";
            no4.salesVolume = "1.8万";
            no4.coupon = "600";
            no4.source = "2";
            result.add(no4);
        }
        return result;
    }
}
