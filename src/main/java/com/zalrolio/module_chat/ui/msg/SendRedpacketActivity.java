/*
 * Sends a points red packet to a group in one of two modes. In random mode the amount field holds
 * the total. In normal mode it holds the value of each packet, and integralTv shows amount times
 * count. Switching modes converts the typed amount between these two meanings. Send passes type 2
 * (random) or 1 (normal), the total, the count and the wishes to the presenter. On success the
 * packet id and wishes go as JSON into a red-packet chat message for the group's session, which is
 * posted on the event bus before the screen closes.
 */
package com.zalrolio.module_chat.ui.msg;

import app.data.DaoFactory;
import app.util.EventBusUtils;
import app.util.ToastUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.ActionBarActivity;
import com.zalrolio.common.base.R;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RedPacketInGroup;
import com.zalrolio.common.bean.RedPacketInfo;
import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.dao.bean.ChatSession;
import com.zalrolio.common.imsdk.MessageManager;
import com.zalrolio.module_chat.R2;
import com.zalrolio.module_chat.ui.msg.group.contract.RedPacketPresenter;
import com.zalrolio.module_chat.ui.msg.group.contract.RedPacketView;

import java.util.ArrayList;
import java.util.List;

public class SendRedpacketActivity
        extends ActionBarActivity<RedPacketPresenter>
        implements RedPacketView {

    @BindView(R2.id.group_numberTv) TextView  groupNumTv;

    @BindView(R2.id.changeTypeTitleTv) TextView  changeTypeTitleTv;

    @BindView(R2.id.packetContentEt) EditText packetContentEt;

    @BindView(R2.id.packetAmountEt) EditText packetAmountEt;

    @BindView(R2.id.packetNumEt) EditText packetNumEt;

    @BindView(R2.id.integralTv) TextView  integralTv;

    @BindView(R2.id.btn_send) Button    btnSend;

    @BindView(R2.id.titleMenu) TextView  titleMenu;

    @BindView(R2.id.changeTypeTv) TextView  changeTypeTv;

    @BindView(R2.id.tipsLayout) LinearLayout tipsLayout;

    /**
     * Read from the intent with a default of 0. It is both the presenter's group id and the key
     * for loading the chat session.
     */
    private long groupId;
    /** 红包模式的标识 */
    private boolean isRandomMode = true;

    /**
     * Only shown in the header text and not used in any calculation.
     */
    int groupNum;

    /**
     * Both fields must be non-empty or the result is false. In random mode the total is truncated
     * to an int and divided by the count: "1000" and "3" give 333, over the limit, while "900.9"
     * and "3" give 300, not over. A count of "0" makes that integer division throw
     * ArithmeticException. In normal mode the amount itself is compared with 300, but the count
     * must still be filled in.
     */
    final boolean checkAmountOverLimit() {
        String amount = packetAmountEt.getText().toString();
        String num    = packetNumEt.getText().toString();
        if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(num)){
            if (isRandomMode) {//拼手气红包

                int amount1 = ((int) Double.parseDouble(amount)) / Integer.parseInt(num);

                return amount1 > 300;

            } else {//普通红包
                //2.总金额小于300
                double packet = Double.parseDouble(amount);
                return packet > 300;
            }
        }
        return false;

    }
    /**
     * In random mode integralTv shows the typed amount as it is. In normal mode it shows the
     * product, e.g. 50 and 4 give "200". Either mode shows "0.00" when a needed field is empty.
     * The return value is false in every case.
     */
    final boolean updateIntegralTotal() {
        String amount = packetAmountEt.getText().toString();
        String num    = packetNumEt.getText().toString();

        if (isRandomMode) {//拼手气红包，总金额为输入金额
            if (!TextUtils.isEmpty(amount)) {
                integralTv.setText(amount);
            } else {
                integralTv.setText(String.format("0.00"));
            }
        } else {//普通红包 总金额为输入金额 * 数量
            if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(num)){
                integralTv.setText("" + Integer.parseInt(amount) * Integer.parseInt(num));

            } else {
                integralTv.setText(String.format("0.00"));
            }
        }
        return false;
    }

    /**
     * Only the amount, count and total are cleared; the wishes text is kept.
     */
    private void resetInputs() {
        packetAmountEt.setText("");
        packetNumEt.setText("");
        integralTv.setText(String.format("0.00"));
    }

    private void setPageBackground(){
        actionBar.setBackgroundColor(Color.parseColor("#ECEEF1"));
    }

    @Override
    protected int getLayoutId() {
        return com.zalrolio.module_chat.R.layout.chat_activity_send_redpacket;
    }

    @Override
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }

    @Override
    public void onQueryRedPacketSuc(RedPacketInfo packet) {

    }

    @Override
    public void onQueryGroupRedPacketSuc(RedPacketInGroup packet) {

    }

    @Override
    protected void initView() {
        groupId = getIntent().getLongExtra("groupId", 0);
        groupNum = getIntent().getIntExtra("groupNum",0);
        showTitle("发送积分红包");
        setPageBackground();
        groupNumTv.setText("本群共" + groupNum + "人");
        // Both fields use TYPE_CLASS_NUMBER without the decimal flag, so they accept digits only,
        // which the Integer.parseInt calls elsewhere depend on.
        packetNumEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        packetAmountEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Each field gets a text watcher built with this activity, so typing in either field can
        // call back into it.
        packetNumEt.addTextChangedListener(new AmountTextWatcher(this));
        packetAmountEt.addTextChangedListener(new NumTextWatcher(this));
        setStatusBarColor(R.color.color_eceef1);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Flips the mode, relabels the menu and type hint, and converts the amount when both fields
     * are filled. Going from normal to random, the amount becomes the total shown in integralTv,
     * e.g. 50 each × 4 gives "200". Going from random to normal, it becomes total / count in
     * integer division, e.g. 200/4 gives 50 and 10/3 gives 3.
     */
    @OnClick(R2.id.changeTypeTv)
    public void onChangeTypeClicked() {
        if (!isRandomMode) {//普通红包

            titleMenu.setText("总金额");
            Drawable drawable = getResources().getDrawable(com.zalrolio.module_chat.R.mipmap.chat_ping_icon);

            titleMenu.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            changeTypeTv.setText("改为普通积分红包");

            changeTypeTitleTv.setText("当前为拼手气积分红包，");
            // The flag changes before the amount text is replaced, so any watcher that fires on
            // that setText already sees the new mode.
            isRandomMode = !isRandomMode;
            String amount = packetAmountEt.getText().toString();

            String num    = packetNumEt.getText().toString();

            if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(num)) {
                packetAmountEt.setText(integralTv.getText().toString());
                // Moves the cursor to the end of the replaced text so further typing appends.
                packetAmountEt.setSelection(packetAmountEt.getText().length());
            }

        } else {//拼手气红包

            titleMenu.setText("单个积分");
            titleMenu.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            changeTypeTv.setText("改为随机积分红包");
            changeTypeTitleTv.setText("当前为普通红包，");
            String amount = packetAmountEt.getText().toString();
            String num    = packetNumEt.getText().toString();
            isRandomMode = !isRandomMode;
            // The extra count-not-zero check keeps the division below from throwing.
            if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(num) && Integer.parseInt(num) != 0) {

                packetAmountEt.setText(Integer.parseInt(amount) / Integer.parseInt(num) + "");
                packetAmountEt.setSelection(packetAmountEt.getText().length());
            }
        }

    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        String action = event.getAction();
        TextUtils.equals(action, "EVENT_GROUP_MANAGER_UPDATE");
    }

    /**
     * In random mode the total is the amount field; in normal mode it is the text of integralTv.
     * With empty inputs in normal mode integralTv holds "0.00", so the amount check passes with
     * 0.0, and the request goes out if a count is filled in. The count must be present or nothing
     * is sent.
     */
    @OnClick(R2.id.btn_send)
    public void onViewClicked() {
        String             wishes     = packetContentEt.getText().toString();

        String             stuff      = isRandomMode
                ? packetAmountEt.getText().toString()
                :
                integralTv.getText().toString();
        if(TextUtils.isEmpty(stuff)) return;
        double amount = Double.parseDouble(stuff);

        String             pakcetNum  = packetNumEt.getText().toString();
        if(TextUtils.isEmpty(pakcetNum)) return;
        int num = Integer.parseInt(pakcetNum);

        // Type code 2 means random and 1 means normal. The wishes are passed as typed, even if
        // empty.
        presenter.sendRedPacket(isRandomMode?2:1,groupId,amount,num,wishes);

    }

    @Override
    public void onSetRedPacketsSuc(long packetId, String desc) {
        // 拿session，构建ChatMessage
        resetInputs();
        // Loads the group's session by groupId. If none exists, no chat message is built, but the
        // toast and finish still happen.
        ChatSession chatSession = DaoFactory.getInstance().getChatSessionDao().load2(groupId);
        // An empty description is replaced by a fixed default greeting before it goes into the
        // message.
        String wishes = TextUtils.isEmpty(desc) ? "恭喜发财，大吉大利" : desc;
        JSONObject json = new JSONObject();
        json.put("desc", wishes);
        // The message payload is a JSON object with the wishes under "desc" and the packet id
        // under "rpid".
        json.put("rpid", packetId);
        if (chatSession != null) {
            ChatMessage message = MessageManager.getInstance().sendRedPacketMessage(chatSession.getSessionType(), chatSession.getTitle(), groupId, json.toJSONString());
            List<ChatMessage> msgList = new ArrayList<>();
            msgList.add(message);
            // The sent message is wrapped in a one-element list and posted as
            // EVENT_RED_PACKET_CHAT_MESSAGE for other screens to pick up.
            EventBusUtils.postEvent(new Event("EVENT_RED_PACKET_CHAT_MESSAGE", msgList));
        }
        ToastUtils.showSuccessToast("发送成功");
        finish();
    }
}
