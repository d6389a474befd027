/*
 * Stores one conversation: outgoing and incoming channel ids, the partner's public key and a
 * private key as Base64 text, the message list and a new-messages flag. getExportText turns the
 * text messages into a transcript, one line per message, and uses formatDate for each timestamp.
 */
package cz.elvitro.camelot.persistence.chat;

import android.text.TextUtils;
import android.text.format.DateUtils;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.persistence.Base;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class Chat extends Base {

    /**
     * Fields are package-private, so other code in this package can read them without the getters.
     */
    String outgoingChannelId;

    String incomingChannelId;

    String partnerPublicKeyB64;

    String privateKeyB64;

    List<ChatMessage> messages = new ArrayList<>();

    /**
     * Boxed Boolean, so it stays null until setHasNewMessages is called.
     */
    Boolean hasNewMessages;

    public String getOutgoingChannelId() {
        return outgoingChannelId;
    }

    public void setOutgoingChannelId(String outgoingChannelId) {
        this.outgoingChannelId = outgoingChannelId;
    }

    public String getIncomingChannelId() {
        return incomingChannelId;
    }

    public void setIncomingChannelId(String incomingChannelId) {
        this.incomingChannelId = incomingChannelId;
    }

    public String getPrivateKeyB64() {
        return privateKeyB64;
    }

    public void setPrivateKeyB64(String privateKeyB64) {
        this.privateKeyB64 = privateKeyB64;
    }

    public String getPartnerPublicKeyB64() {
        return partnerPublicKeyB64;
    }

    public void setPartnerPublicKeyB64(String partnerPublicKeyB64) {
        this.partnerPublicKeyB64 = partnerPublicKeyB64;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatMessage> messages) {
        this.messages = messages;
    }

    public Boolean getHasNewMessages() {
        return hasNewMessages;
    }

    public void setHasNewMessages(Boolean hasNewMessages) {
        this.hasNewMessages = hasNewMessages;
    }

    public String getExportText(String name) {
        // A null or empty name falls back to a localized generic counterpart label.
        String counterpartName = TextUtils.isEmpty(name) ? CamelotApplication.localize(R.string.conversation_detail_message_export_counterpart) : name;

        // Messages with a non-null imageNodeDataItemId are left out. Each line ends in a newline
        // and lines are joined with no separator, e.g. [date] <mine label>: hi\n[date]
        // <counterpart>: hello\n; an empty list gives an empty string.
        return messages.stream().filter(message -> message.imageNodeDataItemId == null).map(message ->
                String.format(
                        "[%s] %s: %s\n",
                        formatDate(message.created),
                        message.isMine ? CamelotApplication.localize(R.string.conversation_detail_message_export_mine) : counterpartName,
                        message.message
                )
        ).collect(Collectors.joining());
    }

    /**
     * Uses the application context and asks for both date and time, formatted in the device's
     * locale style.
     */
    private String formatDate(Date date) {
        return DateUtils.formatDateTime(
            CamelotApplication.getContext(),
            date.getTime(),
            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
        );
    }
}
