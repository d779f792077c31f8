/*
 * Connects the fourteen view fields of ApplyModel.ViewHodle to the views inside one inflated row.
 * The constructor looks up each field by the same id that its @BindView annotation names and casts
 * it to the declared type. unbind later sets all of them back to null. ButterKnife.bind in the
 * holder's constructor finds this class because its name is the holder's binary name followed by
 * _ViewBinding.
 */
package com.garvetia.zetutiyu.mvp.model;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetia.zetutiyu.R;

public class ApplyModel$ViewHodle_ViewBinding implements Unbinder {
    private ApplyModel.ViewHodle holder;

    @UiThread
    public ApplyModel$ViewHodle_ViewBinding(ApplyModel.ViewHodle holder, View holderView) {
        this.holder=holder;
        // findRequiredViewAsType throws if the id is absent from the row or the view has another
        // type. The quoted text names the field in that error message.
        holder.nameEt=Utils.findRequiredViewAsType(holderView, R.id.name_et, "field 'nameEt'", EditText.class);
        holder.nanRb=Utils.findRequiredViewAsType(holderView, R.id.nan_rb, "field 'nanRb'", RadioButton.class);
        holder.nvRb=Utils.findRequiredViewAsType(holderView, R.id.nv_rb, "field 'nvRb'", RadioButton.class);
        holder.sexRg=Utils.findRequiredViewAsType(holderView, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
        holder.sfzEt=Utils.findRequiredViewAsType(holderView, R.id.sfz_et, "field 'sfzEt'", EditText.class);
        holder.lxfsEt=Utils.findRequiredViewAsType(holderView, R.id.lxfs_et, "field 'lxfsEt'", EditText.class);
        holder.csTv=Utils.findRequiredViewAsType(holderView, R.id.cs_tv, "field 'csTv'", TextView.class);
        holder.sRb=Utils.findRequiredViewAsType(holderView, R.id.s_rb, "field 'sRb'", RadioButton.class);
        holder.mRb=Utils.findRequiredViewAsType(holderView, R.id.m_rb, "field 'mRb'", RadioButton.class);
        holder.lRb=Utils.findRequiredViewAsType(holderView, R.id.l_rb, "field 'lRb'", RadioButton.class);
        holder.xlRb=Utils.findRequiredViewAsType(holderView, R.id.xl_rb, "field 'xlRb'", RadioButton.class);
        holder.cmRg=Utils.findRequiredViewAsType(holderView, R.id.cm_rg, "field 'cmRg'", RadioGroup.class);
        holder.indexTv=Utils.findRequiredViewAsType(holderView, R.id.index_tv, "field 'indexTv'", TextView.class);
        holder.deleteIv=Utils.findRequiredViewAsType(holderView, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local and the reference is then cleared. A second call finds
        // null and throws, so each binding can be released only once.
        ApplyModel.ViewHodle holder=this.holder;
        if(holder==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.holder=null;
        holder.nameEt=null;
        holder.nanRb=null;
        holder.nvRb=null;
        holder.sexRg=null;
        holder.sfzEt=null;
        holder.lxfsEt=null;
        holder.csTv=null;
        holder.sRb=null;
        holder.mRb=null;
        holder.lRb=null;
        holder.xlRb=null;
        holder.cmRg=null;
        holder.indexTv=null;
        holder.deleteIv=null;
    }
}
