package com.garvetia.zetutiyu.http;

import androidx.annotation.NonNull;

import com.garvetia.zetutiyu.base.BaseResponse;
import com.garvetia.zetutiyu.bean.ApplyItem;
import com.garvetia.zetutiyu.bean.ApplydetailsBean;
import com.garvetia.zetutiyu.bean.CompetitionItem;
import com.garvetia.zetutiyu.bean.ExigenceBean;
import com.garvetia.zetutiyu.bean.FileBean;
import com.garvetia.zetutiyu.bean.HomeInformationItem;
import com.garvetia.zetutiyu.bean.LoginBean;
import com.garvetia.zetutiyu.bean.MapDetailsBean;
import com.garvetia.zetutiyu.bean.MapSerachItem;
import com.garvetia.zetutiyu.bean.MapTypeBean;
import com.garvetia.zetutiyu.bean.MyUserBean;
import com.garvetia.zetutiyu.bean.OverlayItem;
import com.garvetia.zetutiyu.bean.PayBean;
import com.garvetia.zetutiyu.bean.PerformanceItem;
import com.garvetia.zetutiyu.bean.ProtocolBean;
import com.garvetia.zetutiyu.bean.ProvinceBean;
import com.garvetia.zetutiyu.bean.PublicityMoreItem;
import com.garvetia.zetutiyu.bean.PublicitydetailsBean;
import com.garvetia.zetutiyu.bean.SearchItem;
import com.garvetia.zetutiyu.bean.ShareBean;
import com.garvetia.zetutiyu.bean.SlideshowBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @description: 定义接口
 */
public interface ApiService {
    /**
     * 轮播图
     *
     * @return
     */
    @POST("api/app/advertInfo/getAdvertInfoList.do")
    Observable<BaseResponse<List<SlideshowBean>>> getAdvertInfoList(@Query("advertType") String advertType);

    /**
     * 赛事简介
     *
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatchById.do")
    Observable<BaseResponse<ApplydetailsBean>> getMatchById(@Query("id") String id, @Query("userId") String userId);

    /**
     * 报名管理
     *
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatch.do")
    Observable<BaseResponse<List<CompetitionItem>>> getCompetitionList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 顶部信息
     *
     * @return
     */
    @POST("api/app/aRealInfo/getRealInfo.do")
    Observable<BaseResponse<List<HomeInformationItem>>> getRealInfoBySelected(@Query("selected") String selected, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * 顶部信息
     *
     * @return
     */
    @POST("api/app/aRealInfo/getRealInfo.do")
    Observable<BaseResponse<List<HomeInformationItem>>> getRealInfoByPid(@Query("pid") String pid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 分组赛事列表
     *
     * @return
     */
    @POST("api/app/atbilstMatch/groupMatch.do")
    Observable<BaseResponse<List<PublicityMoreItem>>> getGroupMatchList(@Query("pid") String pid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取赛事成绩类别
     *
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatchResult.do")
    Observable<BaseResponse<List<PerformanceItem>>> getPerformanceList();

    /**
     * 获取赛事类别
     *
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatchResult.do")
    Observable<BaseResponse<PublicitydetailsBean>> getMatchResultByType(@Query("matchId") String matchId, @Query("mode") String mode, @Query("atbilstTypeId") String atbilstTypeId);

    /**
     * 获取赛事成绩类别
     *
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatchResult.do")
    Observable<BaseResponse<PublicitydetailsBean>> getMatchResult(@Query("matchId") String matchId);

    /**
     * 成绩详情
     *
     * @return
     */
    @POST("api/app/atbilstMatch/searchMatchResult.do")
    Observable<BaseResponse<List<SearchItem>>> searchMatchResult(@Query("matchId") String matchId, @Query("userName") String userName, @Query("mode") String mode, @Query("atbilstTypeId") String atbilstTypeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 匹配赛事类型
     *
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatch.do")
    Observable<BaseResponse<List<ApplyItem>>> getMatchList(@Query("pid") String pid, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 验证赛事类型
     *
     * @return
     */
    @POST("api/app/atbilstMatch/yanzheng")
    Observable<BaseResponse<Object>> checkMatchs(@Query("matchs") String matchs);

    /**
     * 登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/login.do")
    Observable<BaseResponse<LoginBean>> login(@Field("mobile") String mobile,
                                      @Field("password") String password,
                                      @Field("code") String code);

    /**
     * 三方登录
     *
     * @return
     */
    @POST("api/app/user/loginUnionid")
    Observable<BaseResponse<String>> loginByUnionid(@Query("unionid") String unionid);

    /**
     * 省会列表
     *
     * @return
     */
    @POST("api/app/user/provinceUser.do")
    Observable<BaseResponse<List<ProvinceBean>>> getProvinces();

    /**
     * 发送验证码
     *
     * @return
     */
    @POST("api/app/user/sendVercode.do")
    Observable<BaseResponse<Object>> sendVerificationCode(@Query("mobile") String mobile,
                                                  @Query("updateType") String updateType);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/registerUser.do")
    Observable<BaseResponse<Object>> registerUser(@FieldMap HashMap<String, String> params);

    /**
     * 更新密码
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/app/user/updatePassword.do")
    Observable<BaseResponse<Object>> updatePassword(@Field("mobile") String mobile,
                                            @Field("password") String password,
                                            @Field("code") String code);

    /**
     * 上传图片
     *
     * @param body
     * @return
     */
    @POST("api/app/user/uploadPhoto.do")
    Observable<BaseResponse<String>> uploadPhoto(@Body MultipartBody body);

    /**
     * 支付
     *
     * @param userId
     * @param payType
     * @param id
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatchPay.do")
    Observable<BaseResponse<PayBean>> getMatchPay(@Query("userId") String userId,
                                          @Query("payType") String payType,
                                          @Query("id") String id);

    /**
     * 提交匹配数据
     *
     * @param matchId
     * @return
     */
    @POST("api/app/atbilstMatch/innserResult.do")
    Observable<BaseResponse<Object>> submitInnerResult(@Query("sportTrackId") String sportTrackId,
                                               @Query("matchId") String matchId,
                                               @Query("mode") String mode,
                                               @Query("userId") String userId,
                                               @Query("startDate") String startDate,
                                               @Query("endDate") String endDate,
                                               @Query("way") String way,
                                               @Query("height") String height,
                                               @Query("atbilstTypeId") String atbilstTypeId);

    /**
     * 获取报名包
     *
     * @param matchId
     * @return
     */
    @POST("api/app/atbilstMatch/getAtbilstMatchBao.do")
    Observable<BaseResponse<String>> submitMatchBao(@Query("matchId") String matchId,
                                            @Query("userId") String userId,
                                            @Query("mode") String mode,
                                            @Query("matchs") String matchs,
                                            @Query("source") String source,
                                            @Query("levelId") String levelId,
                                            @Query("payType") String payType,
                                            @Query("price") String price);

    /**
     * 用户信息
     *
     * @param userId
     * @return
     */
    @POST("api/app/user/getUserInfo")
    Observable<BaseResponse<MyUserBean>> getUserInfo(@Query("userId") String userId);

    /**
     * 救护是否添加联系人
     *
     * @return
     */
    @POST("api/app/linkman/isAddLinkman")
    Observable<BaseResponse<ExigenceBean>> isAddLinkman(@Query("userId") String userId);

    /**
     * 更新用户位置信息
     *
     * @param userId
     * @param longitude
     * @param latitude
     * @return
     */
    @POST("api/app/user/updateUserLocation.do")
    Observable<BaseResponse<Object>> updateUserLocation(@Query("userId") String userId,
                                                @Query("longitude") String longitude,
                                                @Query("latitude") String latitude);

    /**
     * 我的轨迹
     *
     * @param userId
     * @param isCollect
     * @return
     */
    @POST("api/app/map/getMyTrackList")
    Observable<BaseResponse<List<OverlayItem>>> getMyTrackList(@Query("userId") String userId, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize, @Query("isCollect") String isCollect);

    /**
     * 轨迹详情
     *
     * @param userId
     * @param id
     * @return
     */
    @POST("api/app/map/getTrackDetail")
    Observable<BaseResponse<MapSerachItem>> getTrackDetail(@Query("userId") String userId, @Query("id") String id);

    /**
     * 运动类型列表
     *
     * @return
     */
    @POST("api/app/map/getSportTypes")
    Observable<BaseResponse<List<MapTypeBean>>> getSportTypes();

    /**
     * 救护
     *
     * @param userId
     * @param location
     * @param longitude
     * @param latitude
     * @return
     */
    @POST("api/app/map/sendHelp")
    Observable<BaseResponse<Object>> sendHelp(@Query("userId") String userId,
                                      @Query("location") String location,
                                      @Query("longitude") String longitude,
                                      @Query("latitude") String latitude);

    /**
     * 轨迹收藏
     *
     * @param userId
     * @param id
     * @return
     */
    @POST("api/app/map/collectTrack")
    Observable<BaseResponse<Object>> collectTrack(@Query("userId") String userId,
                                          @Query("id") String id);

    /**
     * 轨迹删除
     *
     * @param userId
     * @param id
     * @return
     */
    @POST("api/app/map/deleteTrack")
    Observable<BaseResponse<Object>> deleteTrack(@Query("userId") String userId,
                                         @Query("id") String id);

    /**
     * 轨迹分享
     *
     * @param userId
     * @param id
     * @return
     */
    @POST("api/app/map/getTrackShare")
    Observable<BaseResponse<ShareBean>> getTrackShare(@Query("userId") String userId,
                                              @Query("id") String id);

    /**
     * 获取配置
     *
     * @param key
     * @return
     */
    @POST("api/app/config/getConfigByid.do")
    Observable<BaseResponse<ProtocolBean>> getConfigById(@Query("configKey") String key);

    /**
     * 搜索轨迹
     *
     * @param userId
     * @param name
     * @param typeId
     * @param pageNo
     * @param pageSize
     * @return
     */
    @POST("api/app/map/getSearchTrackList")
    Observable<BaseResponse<List<MapSerachItem>>> searchTrackList(@Query("userId") String userId, @Query("name") String name, @Query("typeId") String typeId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 轨迹文件
     *
     * @param userId
     * @return
     */
    @POST("api/app/map/uploadMarksFile")
    Observable<BaseResponse<FileBean>> uploadMarksFile(@Query("userId") String userId,
                                               @Body MultipartBody body);

    /**
     * 轨迹插入
     *
     * @param userId
     * @return
     */
    @POST("api/app/map/insertTrack")
    Observable<BaseResponse<MapDetailsBean>> insertTrack(@Query("userId") String userId,
                                                 @Query("name") String name,
                                                 @Query("typeId") String typeId,
                                                 @Query("distance") String distance,
                                                 @Query("time") String time,
                                                 @Query("space") String space,
                                                 @Query("speed") String speed,
                                                 @Query("startName") String startName,
                                                 @Query("startLongitude") String startLongitude,
                                                 @Query("startLatitude") String startLatitude,
                                                 @Query("startTime") String startTime,
                                                 @Query("endName") String endName,
                                                 @Query("endLongitude") String endLongitude,
                                                 @Query("endLatitude") String endLatitude,
                                                 @Query("endTime") String endTime,
                                                 @Query("maxHign") String maxHign,
                                                 @Query("totalClimb") String totalClimb,
                                                 @Query("totalMarks") String totalMarks,
                                                 @Body MultipartBody body);

    /**
     * 轨迹修改
     *
     * @param userId
     * @param id
     * @param name
     * @param typeId
     * @param startName
     * @param endName
     * @param body
     * @return
     */
    @POST("api/app/map/updateTrack")
    Observable<BaseResponse<Object>> updateTrack(@Query("userId") String userId,
                                         @Query("id") String id,
                                         @Query("name") String name,
                                         @Query("typeId") String typeId,
                                         @Query("startName") String startName,
                                         @Query("endName") String endName,
                                         @Body MultipartBody body);

    /**
     * 请求指定地址
     *
     * @param url
     * @return
     */
    @POST
    Observable<ResponseBody> fetchUrl(@Url @NonNull String url);
}
