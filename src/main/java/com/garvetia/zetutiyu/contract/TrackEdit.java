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
        * An update uploads the track's file again with its new name, type and start and end names.
        */
       void updateTrack(String id, String name, String typeId, String startName, String endName, File file);
       void insertTrack(MediaInfo mediaInfo);
       /**
        * Sends the race result of an uploaded track; start and end are times, way and height the
        * distance and climb.
        */
       void submitRaceResult(String sportTrackId, String matchId, String mode, String startDate, String endDate, String way, String height);
       void deleteTrack(String id);
   }
}
