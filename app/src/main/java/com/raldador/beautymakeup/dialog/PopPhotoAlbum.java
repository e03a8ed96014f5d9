/*
 * A transparent popup that lists photo album buckets by name in a vertical list with dividers.
 * Tapping a row passes that bucket to the listener given at construction and closes the popup. The
 * content view, list and adapter are all set up in the constructor. showAsDropDown measures the
 * content first, so a popup wider than its anchor can be centered under it.
 */
package com.raldador.beautymakeup.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldador.beautymakeup.databinding.PopItemPhotoAlbumBinding;
import com.raldador.beautymakeup.databinding.PopPhotoAlbumBinding;
import com.raldador.beautymakeup.view.my.bean.PhotoUpImageBucket;

import java.util.List;

public class PopPhotoAlbum extends PopupWindow {

    private Context mContext;

    /**
     * The list is read on every bind and click; a null list shows no rows.
     */
    private List<PhotoUpImageBucket> mList;

    private OnPhotoAlbumSelectListener mListener;

    public PopPhotoAlbum(Context context, List<PhotoUpImageBucket> list, OnPhotoAlbumSelectListener listener) {
        super(context);
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
        PopPhotoAlbumBinding mBinding = PopPhotoAlbumBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // A fully transparent background drawable keeps the layout's own look while allowing
        // outside touches, enabled below, to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);

        mBinding.rvPhotoAlbum.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvPhotoAlbum.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mBinding.rvPhotoAlbum.setAdapter(new PhotoAlbumAdapter());
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        int popupWidth;
        int popupHeight;
        // 获取自身的长宽高
        int[] mMeasureSpec = new int[2];
        // UNSPECIFIED specs let the content report its natural size before it is attached, which
        // is needed because the popup itself is WRAP_CONTENT.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        getContentView().measure(w, h);
        mMeasureSpec[0] = getContentView().getMeasuredWidth();
        mMeasureSpec[1] = getContentView().getMeasuredHeight();
        popupWidth = mMeasureSpec[0];
        popupHeight = mMeasureSpec[1];

        Log.d("Song", popupWidth + "---" + anchor.getWidth());

        // For a 300px popup under a 200px anchor, xOff = (200 - 300) / 2 = -50, which shifts the
        // popup left so it is centered on the anchor. When the popup is not wider than the anchor,
        // the caller's xOff is kept.
        xOff = popupWidth > anchor.getWidth() ? (anchor.getWidth() - popupWidth) / 2 : xOff;

        super.showAsDropDown(anchor, xOff, yOff, 1);
    }

    public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumHolder> {

        @Override
        public PhotoAlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PopItemPhotoAlbumBinding mBinding = PopItemPhotoAlbumBinding
                    .inflate(LayoutInflater.from(mContext), parent, false);
            return new PhotoAlbumHolder(mBinding);
        }

        @Override
        public void onBindViewHolder(PhotoAlbumHolder holder, final int position) {
            holder.mBinding.tvPhotoAlbumName.setText(mList.get(position).getBucketName());
            // The click handler captures the position at bind time. It calls the listener with no
            // null check, so a listener must be supplied, and then dismisses the popup.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onPhotoAlbumSelect(mList.get(position));
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList != null ? mList.size() : 0;
        }
    }

    public class PhotoAlbumHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps the row binding so onBindViewHolder can reach the name view directly.
         */
        PopItemPhotoAlbumBinding mBinding;

        public PhotoAlbumHolder(PopItemPhotoAlbumBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnPhotoAlbumSelectListener {

        void onPhotoAlbumSelect(PhotoUpImageBucket bucket);
    }
}
