/*
 * Voice variant of the floating call window, showing the peer's avatar, a status line and two
 * buttons. refreshContent sets their state from floatBean: a connected call shows the mute toggle,
 * an unanswered incoming call shows only the answer button, and an unanswered outgoing call shows
 * the hang-up button. The avatar and both buttons each carry a drag listener and a click listener.
 * The window can therefore be moved from any of them while taps still reach their listeners.
 */
package com.zalrolio.common.utils.helper.floating;

import app.util.DimenUtils;
import app.util.ImageLoader2;
import app.util.SysConfigStore;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolio.common.base.R;
import com.zalrolio.common.dao.bean.Friend;
import com.zalrolio.common.utils.helper.FriendHelper;
import com.netease.nim.avchatkit.AVChatKit;

public class FloatVoiceWindowService extends FloatAvService {

    private ImageView avatarView;
    private TextView callStatusText;
    /**
     * Package-private because HangUpClickListener updates its selected state and label; in a
     * connected call this button acts as the mute toggle.
     */
    TextView hangUpButton;
    private TextView answerButton;

    @SuppressLint("ClickableViewAccessibility")
    private void updateCallState() {
        Log.d("FloatAvService", "initAudio-----------isCallEstablish:" + floatBean.isCallEstablish());
        if(floatBean.isCallEstablish()){
            hangUpButton.setVisibility(View.VISIBLE);
            answerButton.setVisibility(View.GONE);
            callStatusText.setText("正在通话");
            hangUpButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.shape_avchat_mute_btn), null, null);
            // The selected state mirrors floatBean.isMute, and HangUpClickListener flips it on
            // each tap.
            if(floatBean.isMute()){
                hangUpButton.setSelected(true);
                hangUpButton.setText("取消静音");
            }else {
                hangUpButton.setSelected(false);
                hangUpButton.setText("静音");
            }
        }else {
            // Incoming and not yet answered: sets the AVChatKit float flag and offers only the
            // answer button.
            if(floatBean.isInComingCall()){
                AVChatKit.setIsFloatShow(true);
                callStatusText.setText("等待接听");

                hangUpButton.setVisibility(View.GONE);
                answerButton.setVisibility(View.VISIBLE);
            }else {
                // Outgoing and not yet answered: the same button gets the hang-up icon, and
                // tapping it posts the code 100 event and dismisses the window.
                hangUpButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_voice_hangup), null, null);
                callStatusText.setText("等待接听");
                hangUpButton.setVisibility(View.VISIBLE);
                answerButton.setVisibility(View.GONE);
            }
        }

        // The account string is parsed as a long for the friend lookup; if no friend matches, the
        // avatar is left as it was.
        Friend friend = FriendHelper.findActiveFriend(Long.parseLong(floatBean.getAccount()));
        if(friend != null){
            // The avatar path is appended to the file server address, and the show name is passed
            // to loadAvatar as well.
            String avatarUrl = SysConfigStore.getFileServerAddr(this) + friend.getAvatar();
            ImageLoader2.loadAvatar(avatarView, avatarUrl, friend.getShowName());
        }
    }

    @Override
    protected int getViewWidth() {
        return DimenUtils.dp2px(72.0F);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alert_float_voice_layout;
    }

    @Override
    protected void refreshContent() {
        updateCallState();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setupTouchListener() {
        super.setupTouchListener();

        avatarView = floatView.findViewById(R.id.iv_avatar);
        hangUpButton = floatView.findViewById(R.id.tv_hang_up);
        answerButton = floatView.findViewById(R.id.tv_answer);

        callStatusText = floatView.findViewById(R.id.tv_call_status);
        avatarView.setOnTouchListener(new DragTouchListener());
        hangUpButton.setOnTouchListener(new DragTouchListener());
        answerButton.setOnTouchListener(new DragTouchListener());

        // Tapping the avatar opens the call screen, the hang-up button either hangs up or toggles
        // mute depending on call state, and the answer button answers.
        avatarView.setOnClickListener(new VoiceWindowClickListener(this));
        hangUpButton.setOnClickListener(new HangUpClickListener(this));
        answerButton.setOnClickListener(new AnswerClickListener(this));
    }

}
