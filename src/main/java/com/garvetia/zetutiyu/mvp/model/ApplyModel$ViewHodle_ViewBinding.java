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
import butterknife.c.g_2;

import com.garvetia.zetutiyu.R;

/**
 * Holds the views for one ViewHodle. Each id must exist in the row layout with the declared type.
 */
public class ApplyModel$ViewHodle_ViewBinding implements Unbinder {
    private ApplyModel.ViewHodle holder;

    @UiThread
    public ApplyModel$ViewHodle_ViewBinding(ApplyModel.ViewHodle holder, View holderView) {
        this.holder=holder;
        holder.nameEt=g_2.f(holderView, R.id.name_et, "field 'nameEt'", EditText.class);
        holder.nanRb=g_2.f(holderView, R.id.nan_rb, "field 'nanRb'", RadioButton.class);
        holder.nvRb=g_2.f(holderView, R.id.nv_rb, "field 'nvRb'", RadioButton.class);
        holder.sexRg=g_2.f(holderView, R.id.sex_rg, "field 'sexRg'", RadioGroup.class);
        holder.sfzEt=g_2.f(holderView, R.id.sfz_et, "field 'sfzEt'", EditText.class);
        holder.lxfsEt=g_2.f(holderView, R.id.lxfs_et, "field 'lxfsEt'", EditText.class);
        holder.csTv=g_2.f(holderView, R.id.cs_tv, "field 'csTv'", TextView.class);
        holder.sRb=g_2.f(holderView, R.id.s_rb, "field 'sRb'", RadioButton.class);
        holder.mRb=g_2.f(holderView, R.id.m_rb, "field 'mRb'", RadioButton.class);
        holder.lRb=g_2.f(holderView, R.id.l_rb, "field 'lRb'", RadioButton.class);
        holder.xlRb=g_2.f(holderView, R.id.xl_rb, "field 'xlRb'", RadioButton.class);
        holder.cmRg=g_2.f(holderView, R.id.cm_rg, "field 'cmRg'", RadioGroup.class);
        holder.indexTv=g_2.f(holderView, R.id.index_tv, "field 'indexTv'", TextView.class);
        holder.deleteIv=g_2.f(holderView, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyModel.ViewHodle holder=this.holder;
        if(holder==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The holder reference is cleared first, so a repeated unbind is detected even if a later
        // assignment fails.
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
