/*
 * Binds chat messages to the rows of an ArrayAdapter-backed list. Each row is inflated once, and
 * its subviews are cached in a ViewHolder stored as the row's tag. The Message item then fills
 * that holder through showMessage. Avatar URLs for both sides are kept in adapter fields set by
 * setAvatar and applied to every row on each getView, so a change shows only once rows are bound
 * again. The holder is also kept in a field shared between calls, and it is left pointing at the
 * last row bound.
 */
package com.valrivio.seller.logic.timchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrivio.seller.R;
import com.valrivio.seller.listener.OnClickPatientListener;
import com.valrivio.seller.logic.timchat.entity.Message;
import com.valrivio.seller.logic.timchat.entity.VoiceMessage;
import com.valrivio.seller.ui.views.image.CircleImageView;
import com.valrivio.seller.ui.views.image.ImageProxy;

import java.util.List;

/**
 * 会话界面消息Adapter
 */
public class ChatAdapter extends ArrayAdapter<Message> {

    /**
     * Layout resource inflated for each new row; it is also passed to ArrayAdapter as its resource
     * id.
     */
    private int resourceId;
    private ViewHolder viewHolder;
    private View convertView;
    private Context mContext;
    private String leftAvatarUrl;
    private String rightAvatarUrl;

    /**
     * Optional listener; when it is null, no click handler is attached to the left avatar by this
     * adapter.
     */
    private OnClickPatientListener listener;

    public ChatAdapter(Context context, int textViewResourceId, List<Message> objects, OnClickPatientListener listener) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
        mContext = context;
        this.listener = listener;
    }

    /**
     * 渲染列表中的一条消息
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            viewHolder = new ViewHolder();

            // Inflated without a parent, so root layout params from the XML are not applied. The
            // holder built below becomes the view's tag, so recycled rows skip all these lookups.
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
            convertView.findViewById(R.id.item_view).setVisibility(View.GONE); // the message centre's part of the row
            viewHolder.leftMessage = (RelativeLayout) convertView.findViewById(R.id.left_message);
            viewHolder.rightMessage = (RelativeLayout) convertView.findViewById(R.id.right_message);


            viewHolder.leftPanel = (RelativeLayout) convertView.findViewById(R.id.left_panel);
            viewHolder.voiceUnRead = (ImageView) convertView.findViewById(R.id.iv_voice_unread);
            viewHolder.leftVoiceDuration = (TextView) convertView.findViewById(R.id.left_voice_duration);


            viewHolder.rightVoiceDuration = (TextView) convertView.findViewById(R.id.right_voice_duration);
            viewHolder.rightPanel = (RelativeLayout) convertView.findViewById(R.id.right_panel);
            viewHolder.sending = (ProgressBar) convertView.findViewById(R.id.sending);
            viewHolder.error = (ImageView) convertView.findViewById(R.id.error);
            viewHolder.sender = (TextView) convertView.findViewById(R.id.sender);
            viewHolder.rightDesc = (TextView) convertView.findViewById(R.id.right_desc);

            viewHolder.systemMessage = (TextView) convertView.findViewById(R.id.system_message);

            viewHolder.leftAvatar = (CircleImageView) convertView.findViewById(R.id.left_avatar);
            viewHolder.rightAvatar = (CircleImageView) convertView.findViewById(R.id.right_avatar);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Avatars are loaded again on every bind, recycled rows included, so each row gets the
        // current URLs. The left side falls back to the patient placeholder and the right side to
        // the doctor placeholder.
        ImageProxy.getInstance().loadListOriginal(mContext, viewHolder.leftAvatar, leftAvatarUrl, R.drawable.ic_default_avator);
        ImageProxy.getInstance().loadListOriginal(mContext, viewHolder.rightAvatar, rightAvatarUrl, R.drawable.ic_doctor_default_avator);
        if (listener != null) {
            viewHolder.leftAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickPatient();
                }
            });
        }

        // Guards against a position past the current item count; such a row is returned with only
        // its avatars updated.
        if (position < getCount()) {
            Message msg = getItem(position);

            // The message subclass decides what the row shows. The unread and duration
            // visibilities below are set after it, so they take effect over anything it set on
            // those views.
            msg.showMessage(viewHolder, getContext(), msg.getMessage().getMsgUniqueId());


            //语音消息显示为未读
            boolean isUnread = msg instanceof VoiceMessage && msg.getMessage().getCustomInt() == 0;
            // A voice message counts as unread only while its custom int is 0. Any other value, or
            // any non-voice message, hides the unread dot.
            viewHolder.voiceUnRead.setVisibility(isUnread ? View.VISIBLE : View.GONE);
            //显示语音秒数
            boolean isVoice = msg instanceof VoiceMessage;
            // Only the duration view on the message's own side is set here: the right one for
            // messages sent by this user, the left one otherwise.
            if (msg.isSelf()) {
                viewHolder.rightVoiceDuration.setVisibility(isVoice ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.leftVoiceDuration.setVisibility(isVoice ? View.VISIBLE : View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Stores the URLs only; rows already on screen change when they are next bound.
     */
    public void setAvatar(String leftAvatar, String rightAvatar) {
        this.leftAvatarUrl = leftAvatar;
        this.rightAvatarUrl = rightAvatar;
    }

    /**
     * View cache filled once per inflated row and handed to Message.showMessage, which renders the
     * message into these views.
     */
    public final class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;

        public RelativeLayout leftPanel;
        public ImageView voiceUnRead;
        public TextView leftVoiceDuration;
        public TextView rightVoiceDuration;

        public RelativeLayout rightPanel;
        public ProgressBar sending;
        public ImageView error;
        public TextView sender;
        public TextView rightDesc;

        public TextView systemMessage;

        public CircleImageView leftAvatar;
        public CircleImageView rightAvatar;
    }
}
