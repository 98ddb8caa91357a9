/*
 * A press-and-hold voice recording control for the chat screen. A long press
 * (RecordLongClickListener) starts the recorder and shows the menu and waveform. onTouchEvent then
 * tracks the finger to choose between sending, cancelling, or keeping the recording open for
 * playback. The flags timing, recording, isPlaying and enabled are shared with the listener and
 * runnable classes and decide which touch branch runs, while TimerRunnable advances duration.
 * setActivity and setAudioFinishRecorderListener must be called before the first touch, because
 * the zone checks and the release path use both without a null check.
 */
package com.zalrolio.module_chat.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.ToastUtils;
import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.util.FileUtils;
import com.zalrolio.module_chat.util.VoiceRecorder;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

public class AudioRecordButton extends LinearLayout implements VoiceRecorder.OnRecordStartListener {
  Activity activity;
  // finishlistener
  AudioFinishListener finishListener;
  // 录音状态：1 正常，2 录音中，3 松手取消，4 松手继续录音
  private int recordState = 1;
  /////////// 控件
  LinearLayout rootView;            //自定义控件根元素
  LinearLayout menuLayout;          //开始录音后展示的布局
  ImageView deleteButton;           //取消button
  ImageView lockButton;             //暂停、播放button
  ImageView voiceIcon;              //录音button
  ImageView sendButton;             //发送 button
  LineWaveVoiceView waveView;       //波形view
  /////////// 控件
  boolean timing = false;           //是否开始计时
  /**
   * Seconds recorded so far, in 0.1 steps added by TimerRunnable and capped at 60; a release under
   * 0.6 discards the recording.
   */
  float duration = 0;               //录制时间
  /**
   * Directory handed to the recorder each time a long press starts, so setSaveDir only affects
   * recordings started after it.
   */
  String saveDir = FileUtils.VOICE_DIR;
  /////////// 参数
  float downX = 0;
  float prevX = 0;
  float downY = 0;
  float prevY = 0;
  /////////// 参数
  VoiceRecorder recorder;           //录音engine
  /**
   * Overwritten by each permission result from the long press; when false, a plain tap no longer
   * shows the hold-to-record hint.
   */
  boolean permissionGranted = true; //是否获得录音权限
  /**
   * Set true by the long-press callback just before the recorder starts; ACTION_UP treats a
   * release with this still false as a tap.
   */
  boolean recording;                //是否开始录音
  /**
   * While true, ACTION_DOWN and ACTION_UP return early, so the lock, send and delete buttons drive
   * the recording instead of the finger.
   */
  boolean isPlaying;                //是否处于播放状态
  boolean inCancelZone;             //是否在取消发送、继续录音区域
  /////////// Timer
  private Handler messageHandler = new AudioRecordButtonHandler(this);
  Runnable timerTask = new TimerRunnable(this);
  private Runnable waveTask = new WaveRunnable(this);
  /**
   * Ends the WaveRunnable loop when true; startPlayback sets it and sendRecording clears it again.
   */
  boolean waveStopped;              //波形是否停止
  Handler timerHandler = new AudioRecordButtonHandler(this);
  /**
   * Cleared on release or cancel, so a permission result that arrives after the finger lifts does
   * not start recording.
   */
  boolean enabled = true;

  public AudioRecordButton(Context context) {
    this(context, null);
  }

  public AudioRecordButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.audio_record_btn_layout, this, true);
    menuLayout = rootView.findViewById(R.id.menu_layout);
    deleteButton = rootView.findViewById(R.id.delelte_btn);
    lockButton = rootView.findViewById(R.id.lock_btn);
    voiceIcon = rootView.findViewById(R.id.voice_iv);
    sendButton = rootView.findViewById(R.id.menu_send);
    waveView = rootView.findViewById(R.id.horvoiceview);
    try {
      FileUtils.ensureDirectory(FileUtils.VOICE_DIR);
    } catch (IOException e) {
      e.printStackTrace();
    }
    // The recorder reports its start through onStart2 and posts its own messages to
    // messageHandler.
    recorder = VoiceRecorder.getInstance(FileUtils.VOICE_DIR);
    recorder.setListener(this);
    recorder.setHandler(messageHandler);

    /////////// 设置监听
    // 暂停、开始录制按钮
    lockButton.setOnClickListener(new PlayClickListener(this));
    // 发送录音
    sendButton.setOnClickListener(new CancelClickListener(this));
    // 取消发送
    deleteButton.setOnClickListener(new ResetClickListener(this));
    // 长按开始录制
    rootView.setOnLongClickListener(new RecordLongClickListener(this));
  }

  /**
   * Compares the event's view-relative x with half the display width to pick a state, and passes
   * the event on to the superclass so the view's own long-press handling still sees it.
   */
  @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouchEvent(MotionEvent event) {
    int action = event.getAction();
    int curX = (int) event.getX();
    int curY = (int) event.getY();
    switch (action) {
      // 按下
      case MotionEvent.ACTION_DOWN:
        if (isPlaying) {
          break;
        }
        enabled = true;
        downX = event.getX();
        downY = event.getY();
        // 状态
        setRecordState(2);
        break;
      // 滑动 
      case MotionEvent.ACTION_MOVE:
        // Zones are tracked only once timing has started and outside playback; the cancel check
        // runs first and, on a miss, greys the delete button before the continue check runs.
        if (timing && !isPlaying) {
          if (isInCancelZone(curX, curY)) {
            setRecordState(3);
          } else if (isInContinueZone(curX, curY)) {
            setRecordState(4);
          } else {
            setRecordState(2);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (isPlaying) {
          break;
        }
        enabled = false;
        // No long press reached the recorder, so the press is handled as a tap: the layout is
        // restored, the listener hears a cancel, and the hint shows unless permission was refused
        // or a call is active.
        if (!recording) {
          // 初始化布局
          voiceIcon.setVisibility(VISIBLE);
          menuLayout.setVisibility(GONE);
          waveView.setVisibility(GONE);
          waveView.stopWave();
          // callback
          finishListener.onCancel();
          recorder.cancel();
          // 重置
          reset();
          if (permissionGranted && !NimHelper.getInstance().isInCall()) {
            ToastUtils.showPlainToast(activity, "长按录制语音");
          }
          return super.onTouchEvent(event);
        }
        // Example: releasing at duration 0.4 takes the else branch, cancels the recording and
        // posts message 274 after 1300 ms; at 0.6 or more, the state set by the last move decides
        // the outcome.
        if (timing && !(duration < 0.6f)) {
          switch (recordState) {
            // 发送
            case 2:
              sendRecording();
              break;
            // 取消
            case 3:
              // 初始化布局
              voiceIcon.setVisibility(VISIBLE);
              menuLayout.setVisibility(GONE);
              waveView.setVisibility(GONE);
              waveView.stopWave();
              // callback
              finishListener.onCancel();
              recorder.cancel();
              AudioPlayer.pause();
              timing = false;
              reset();
              break;
            // 继续录制
            case 4:
              // 初始化控件
              lockButton.setImageResource(R.mipmap.chat_stop_record);
              lockButton.setBackgroundResource(R.drawable.chat_menu_big_yellow_bg);
              sendButton.setImageResource(R.mipmap.chat_send_record);
              sendButton.setBackgroundResource(R.drawable.chat_menu_big_blue_bg);
              // 播放
              isPlaying = true;
              // 可录制
              enabled = true;
              // With isPlaying now set, later DOWN and UP events on this view return early until
              // reset or sendRecording clears it.
              inCancelZone = false;
              break;
          }
        } else {
          // 取消录音
          recorder.cancel();
          // 提示录制时间过短
          timerHandler.sendEmptyMessageDelayed(274, 1300);
          timing = false;
          // 重置
          reset();
        }
        break;
      // 取消
      case MotionEvent.ACTION_CANCEL:
        enabled = false;
        // reset restores state and button icons but does not hide the menu or waveform.
        reset();
        break;
    }
    return super.onTouchEvent(event);
  }

  /**
   * 设置所属 Activity
   */
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /**
   * 设置结束监听
   *
   * @param finishListener
   */
  public void setAudioFinishRecorderListener(AudioFinishListener finishListener) {
    this.finishListener = finishListener;
  }

  public void setSaveDir(String saveDir) {
    this.saveDir = saveDir;
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////////
  final void reset() {
    // Returns every flag to the idle state and restores the lock and send icons; callers hide the
    // menu and waveform themselves before calling it.
    timing = false;
    setRecordState(1);
    recording = false;
    duration = 0;
    isPlaying = false;
    // 初始化控件
    lockButton.setImageResource(R.mipmap.chat_lock_icon);
    lockButton.setBackgroundResource(R.drawable.chat_menu_gray_bg);
    sendButton.setImageResource(R.mipmap.chat_audio_icon);
    sendButton.setBackgroundResource(R.drawable.chat_menu_sound_click_bg);
  }

  /**
   * 发送录制的音频文件
   */
  final void sendRecording() {
    try {
      // Stopping first means the file is complete before its existence is checked below.
      recorder.stopRecording();
      if (finishListener != null) {
        // 限制输出为一位小数
        BigDecimal b = new BigDecimal(duration);
        // Example: a duration of 3.25 rounds to 3.3 with HALF_UP, while 3.24 gives 3.2.
        b = b.setScale(1, BigDecimal.ROUND_HALF_UP);
        // Shadows the field, so only the callback sees the rounded value; reset later zeroes the
        // field.
        float duration = b.floatValue();
        File vFile = new File(recorder.getFilePath());
        if (FileUtils.exists(vFile)) {
          // 录音结束，回调界面
          finishListener.onAudioFinished(duration, recorder.getFilePath());
          // 初始化布局
          voiceIcon.setVisibility(VISIBLE);
          menuLayout.setVisibility(GONE);
          waveView.setVisibility(GONE);
          waveView.stopWave();
        } else {
          // 录音失败
          messageHandler.sendEmptyMessage(-4);
        }
      }
      // 重置
      isPlaying = false;
      inCancelZone = false;
      timing = false;
      waveStopped = false;
      reset();
    } catch (Exception ignored) {
    }
  }

  /**
   * 播放录制的音频
   */
  public void startPlayback() {
    // Acts only while timing: stopping the recorder and setting waveStopped end both the recording
    // and the WaveRunnable loop, and the lock icon switches to the play image.
    if (timing) {
      isPlaying = true;
      timing = false;
      // 初始化控件
      lockButton.setImageResource(R.mipmap.chat_start_play);
      // 播放
      waveView.stopWave();
      AudioPlayer.pause();
      recorder.stopRecording();
      waveView.reset();
      waveStopped = true;
    }
  }

  // 录音开始回调
  @Override public void onStart2() {
    // Called when the recorder reports it has started; AudioRecordButtonHandler receives the
    // message.
    timerHandler.sendEmptyMessage(272);
  }

  /**
   * 判断是否在取消区域内 根据坐标位置判断,是否终止录音
   */
  private boolean isInCancelZone(int x, int y) {
    // 右侧区域
    int midXStart = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
    // Example: on a 1080-pixel-wide display the midpoint is 540, so x above 620 is the cancel zone
    // and, in isInContinueZone, x below 420 is the continue zone; between them the state stays 2
    // (send).
    if (x > midXStart + 80) {
      deleteButton.setBackgroundResource(R.drawable.chat_menu_big_red_bg);
      waveView.setText(" 松手取消发送 ");
      inCancelZone = true;
      return true;
    } else {
      deleteButton.setBackgroundResource(R.drawable.chat_menu_gray_bg);
      inCancelZone = false;
      return false;
    }
  }

  /**
   * 是否在继续播放区域内，根据坐标位置判断 继续播放
   */
  private boolean isInContinueZone(int x, int y) {
    // 左侧区域
    int midXStart = activity.getWindowManager().getDefaultDisplay().getWidth() / 2;
    // Besides returning the result, this highlights the lock and delete buttons and changes the
    // wave text; outside the zone it greys the lock button.
    if (x < midXStart - 120) {
      lockButton.setBackgroundResource(R.drawable.chat_menu_big_yellow_bg);
      deleteButton.setBackgroundResource(R.drawable.chat_menu_big_red_bg);
      waveView.setText(" 松手继续录音 ");
      inCancelZone = true;
      return true;
    } else {
      lockButton.setBackgroundResource(R.drawable.chat_menu_gray_bg);
      inCancelZone = false;
      return false;
    }
  }

  /**
   * 设置录音状态
   */
  private void setRecordState(int recordState) {
    // Setting the current state again does nothing; the stored value is what ACTION_UP reads to
    // choose send, cancel or continue.
    if (this.recordState != recordState) {
      this.recordState = recordState;
      switch (this.recordState) {
        case 1:
          break;
        case 2:
          boolean wasTiming = timing;
          break;
        default:
          break;
      }
    }
  }

  /**
   * onStart fires when a long press begins recording, onCancel on a cancelled release, and
   * onAudioFinished with the rounded seconds and file path once the file exists.
   */
  public interface AudioFinishListener {
    void onAudioFinished(float seconds, String filePath);

    void onStart();

    void onCancel();
  }
}
