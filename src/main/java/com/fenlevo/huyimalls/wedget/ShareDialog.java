/*
 * Full-screen share popup with four rows: WeChat, WeChat Moments, QQ and QZone. Each row forwards
 * its click to the listener set through setonConfirmClickListener and then closes the popup after
 * a short delay. init inflates and scales the layout, wires the rows and sets the window
 * properties. A touch handler on the root closes the popup when a touch is released above the
 * content panel.
 */
package com.fenlevo.huyimalls.wedget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenlevo.huyimalls.R;
import com.calveno.yuyulib.utils.AutoUtils;

public class ShareDialog extends PopupWindow
{
        private Activity mContext;
        private LinearLayout ll_wechat;
        private LinearLayout ll_wechatmoments;
        private LinearLayout ll_qq;
        private LinearLayout ll_qzone;
        private View view;
        /**
         * May stay null; then row clicks do nothing and the popup stays open.
         */
        private onConfirmClickListener clickListener;
        /**
         * The listener is read at click time, so it can be set after the popup is already shown.
         */
        public void setonConfirmClickListener(onConfirmClickListener listener) {
                this.clickListener = listener;
        }
        public ShareDialog(Activity context) {
                super(context);
                this.mContext = context;
                init();
        }


        private void init() {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                view = inflater.inflate(R.layout.share_layout, null);
                AutoUtils.auto(view);
                ll_wechat = view.findViewById(R.id.ll_wechat);
                ll_wechatmoments = view.findViewById(R.id.ll_wechatmoments);
                ll_qq = view.findViewById(R.id.ll_qq);
                ll_qzone = view.findViewById(R.id.ll_qzone);
                ll_wechat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                // Every row follows the same rule: the callback runs first, then
                                // dismissDialog closes the popup 500 ms later; with no listener
                                // the tap is ignored.
                                if (null != clickListener) {
                                        clickListener.onWechatClick();
                                        dismissDialog();
                                }
                        }
                });
                ll_wechatmoments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (null != clickListener) {
                                        clickListener.onWechatmomentsClick();
                                        dismissDialog();
                                }
                        }
                });
                ll_qq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (null != clickListener) {
                                        clickListener.onQQClick();
                                        dismissDialog();
                                }
                        }
                });
                ll_qzone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                if (null != clickListener) {
                                        clickListener.onQZoneClick();
                                        dismissDialog();
                                }
                        }
                });

                this.setContentView(view);
                // Match-parent in both directions makes the popup cover the window, so the dark
                // background fills the screen around the content panel.
                this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                this.setFocusable(true);
                // ARGB color with alpha 0xB0 (176 of 255) over black, giving a partly see-through
                // dimming layer.
                this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
                this.setOutsideTouchable(true);

                // 点击弹出内容上方区域时关闭
                view.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                                // The content panel's top edge is the boundary; for example, with
                                // a top of 800, a release at y 300 dismisses the popup and a
                                // release at y 900 does not.
                                int height = view.findViewById(R.id.pop_layout).getTop();
                                int y = (int) event.getY();
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                        if (y < height) {
                                                dismiss();
                                        }
                                }
                                // Returns true for every event, so touches on the root are never
                                // passed beyond it.
                                return true;
                        }
                });
        }


        /**
         * Closes the popup 500 ms after a row tap, posted on the root view's message queue.
         */
        private void dismissDialog(){
                view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                dismiss();
                        }
                }, 500);
        }


        /**
         * Callbacks for the four share rows, one per platform.
         */
        public interface onConfirmClickListener {

                void onWechatClick();

                void onWechatmomentsClick();

                void onQQClick();

                void onQZoneClick();
        }




}
