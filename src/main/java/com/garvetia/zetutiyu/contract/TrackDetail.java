/*
 * Presenter loads and collects a track, each by a String trackId. View2 takes a MapSerachItem with
 * a File in TrackDetailSuccess, plus the argumentless CollectTrackSuccess.
 */
package com.garvetia.zetutiyu.contract;

import com.garvetia.zetutiyu.base.sp.IPresenter;
import com.garvetia.zetutiyu.base.sp.IView;
import com.garvetia.zetutiyu.bean.MapSerachItem;

import java.io.File;

/**
 * 轨迹板块详情
 */
public class TrackDetail {
    public interface View2 extends IView {
       void TrackDetailSuccess(MapSerachItem mapSerachItem, File file);
       void CollectTrackSuccess();
    }
    public interface Presenter extends IPresenter<View2>{
        void loadTrackDetail(String trackId);
        void collectTrack(String trackId);
    }
}
