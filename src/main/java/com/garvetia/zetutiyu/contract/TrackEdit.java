package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.MapDetailsBean;
import com.garvetia.zetutiyu.mvp.model.MediaInfo;

import java.io.File;

/**
 * 编辑轨迹
 */

public class TrackEdit {
   /**
    * Deleting and updating report no data; only TrackSuccess carries a MapDetailsBean.
    */
   public interface View2 extends IView{
       void TrackSuccess(MapDetailsBean mapDetailsBean);
       void DeleteTrackSuccess();
       void UpdateTrackSuccess();
   }

   public interface Presenter extends IPresenter<View2>{
       /**
        * A new track uploads a File, and longitude comes before latitude.
        */
       void addTrack(String title, String content, String address, String longitude, String latitude, File file);
       void queryTrack(MediaInfo mediaInfo);
       /**
        * An update names its file by fileId instead of taking a File, and keeps the
        * longitude-then-latitude order.
        */
       void updateTrack(String title, String content, String address, String longitude, String latitude, String id, String fileId);
       void deleteTrack(String id);
   }
}
