/*
 * Turns an SMS broadcast's PDUs into one message: the first readable part gives the sender, the
 * readable parts' texts are joined in order, and the PDU count is kept.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import org.malwarebytes.antimalwarf.common.statistics.nebula.detection.MwacDetectionProcess;
import org.malwarebytes.antimalwarf.security.scanner.model.object.scanner.ScanType;

/**
 * An incoming SMS, joined from the parts of an SMS_RECEIVED broadcast, for the SMS control
 * commands and the phishing link scan.
 */
public class SmsDetectionSource implements DetectionSource {
    private final String sender;
    private final String body;
    private final int partCount;

    SmsDetectionSource(String sender, String body, int partCount) {
        this.sender = sender;
        this.body = body;
        this.partCount = partCount;
    }

    /**
     * Reads the broadcast's "pdus" (in its "format", where given). Returns null when the intent
     * holds no readable message.
     */
    public static SmsDetectionSource fromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // A missing extras bundle or a missing pdus entry both end up as null here, so the one
        // check below returns null for either.
        Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
        if (pdus == null || pdus.length == 0) {
            return null;
        }
        String format = extras.getString("format");
        StringBuilder body = new StringBuilder();
        String sender = null;
        for (Object pdu : pdus) {
            // The overload that takes a format exists from API 23 (M); older releases use the
            // single-argument form.
            SmsMessage message = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? SmsMessage.createFromPdu((byte[]) pdu, format)
                    : SmsMessage.createFromPdu((byte[]) pdu);
            if (message == null) {
                continue;
            }
            // Only the first readable part's address is kept, so later parts cannot change the
            // sender.
            if (sender == null) {
                sender = message.getOriginatingAddress();
            }
            if (message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        // Returns null only when no part gave a sender or any text; partCount counts every PDU,
        // skipped ones included, so three PDUs with one unreadable still give 3.
        return sender == null && body.length() == 0 ? null : new SmsDetectionSource(sender, body.toString(), pdus.length);
    }

    public String getSender() {
        return sender;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getNormalizedBody() {
        return SimpleDetectionSource.normalize(body);
    }

    @Override
    public int getPartCount() {
        return partCount;
    }

    @Override
    public MwacDetectionProcess getDetectionProcess() {
        // Built anew on each call from the SMS scan type's name and the sender, which may be null.
        return new MwacDetectionProcess(ScanType.SMS.name(), sender);
    }
}
