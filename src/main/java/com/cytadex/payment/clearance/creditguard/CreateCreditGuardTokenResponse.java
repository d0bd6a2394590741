/*
 * Checks a CreditGuard XML reply to a token request and keeps the raw reply text as the token only
 * when it reports success. parseResponse decodes the body using the charset from the Content-Type
 * header and hands the text to CreditGuardXmlParser.checkResponse. That method walks the nested
 * ashrait, response and doDeal elements and reads the numeric status. A zero status lets
 * parseResponse store the text. Any other status, or no status at all, becomes a UserRequestError
 * whose title and message come from the status-to-category mapping in
 * CreditGuardResponseErrorType.
 */
package com.cytadex.payment.clearance.creditguard;

import android.content.Context;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.resources.StringIds;

import utils.MediaType;

import crash.CrashReporter;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.request.BaseRequest;
import com.cytadex.commons.request.BaseResponse;
import com.cytadex.request.UserRequestError;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.text.ParseException;

import streams.StreamUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import logging.Logger;

import payment.clearance.creditcard.CreateCreditGuardTokenRequest;

public class CreateCreditGuardTokenResponse extends BaseResponse {

    /**
     * Holds the whole decoded reply body rather than a value pulled out of the XML, and is set
     * only after checkResponse returns normally.
     */
    public String token;

    @Override
    public final void parseResponse(
            @NonNull BaseRequest request,
            @NonNull HttpURLConnection connection,
            @NonNull BufferedInputStream inputStream)
            throws IOException, BadResponseException, ServerException {
        // The request must be a CreateCreditGuardTokenRequest, or this cast throws, and its
        // context is what resolves the error strings.
        CreateCreditGuardTokenRequest tokenRequest = (CreateCreditGuardTokenRequest) request;

        try {
            MediaType mediaType = null;
            String contentTypeStr = connection.getContentType();
            if (contentTypeStr != null) {
                mediaType = MediaType.parse(contentTypeStr);
            }
            // Falls back to UTF-8 when the connection reports no Content-Type.
            String charset = mediaType != null ? mediaType.getCharset("UTF-8") : "UTF-8";

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            String tokenResult = new String(StreamUtils.readFully(inputStreamReader));

            // Must run before the assignment below, so a failed or unparsable reply never leaves a
            // token behind.
            CreditGuardXmlParser.checkResponse(tokenRequest.context, tokenResult);

            token = tokenResult;
        } catch (ParseException | NumberFormatException | XmlPullParserException e) {
            Logger.logError("CreateCreditGuardTokenResponse", e, "Couldn't parse credit guard token response.");
            CrashReporter.getInstance().recordException(e);
            throw new IOException(e);
        }
    }

    public enum CreditGuardResponseErrorType {
        CVV_ID(StringIds.validate_credit_card_error_cvv_id_title, StringIds.validate_credit_card_error_cvv_id_message), // 6
        CARD_DENIED(StringIds.validate_credit_card_denied_title, StringIds.validate_credit_card_denied_message), // 1, 2, 4, 5, 36, 1054, 1836, 2009
        CARD_NOT_PERMITTED(StringIds.payment_unsupported_card_error_title, StringIds.payment_unsupported_card_error_message), // 34, 35
        CONTACT_COMPANY(StringIds.validate_credit_card_contact_title, StringIds.validate_credit_card_contact_message), // 3
        PREPAID_CARD_UNSUPPORTED(StringIds.payment_unsupported_prepaid_card_error_title, StringIds.payment_unsupported_prepaid_card_error_message), // 520
        GENERAL_FAILURE(StringIds.validate_credit_card_general_error_title, StringIds.validate_credit_card_general_error_message);

        /**
         * String resource ids that createUserRequestError resolves through the given Context.
         */
        public final int titleResId;
        public final int subtitleResId;

        CreditGuardResponseErrorType(@StringRes int titleResId, @StringRes int subtitleResId) {
            this.subtitleResId = subtitleResId;
            this.titleResId = titleResId;
        }

        /**
         * Picks a category with the switch and falls back to GENERAL_FAILURE for any unlisted
         * code, including the -1 that checkResponse passes when no status was read. The original
         * numeric code, not the enum, goes into the error together with the resolved title and
         * message; for example, 36 selects CARD_DENIED and yields an error carrying 36 and that
         * category's strings.
         */
        @NonNull
        public static UserRequestError createUserRequestError(@NonNull Context context,
                                                              int errorType) {
            CreditGuardResponseErrorType errorTypeEnum;
            switch (errorType) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 36:
                case 1054:
                case 1836:
                case 2009:
                    errorTypeEnum = CARD_DENIED;
                    break;
                case 3:
                    errorTypeEnum = CONTACT_COMPANY;
                    break;
                case 6:
                    errorTypeEnum = CVV_ID;
                    break;
                case 34:
                case 35:
                    errorTypeEnum = CARD_NOT_PERMITTED;
                    break;
                case 520:
                    errorTypeEnum = PREPAID_CARD_UNSUPPORTED;
                    break;
                default:
                    errorTypeEnum = GENERAL_FAILURE;
                    break;
            }

            return new UserRequestError(errorType, context.getString(errorTypeEnum.titleResId), context.getString(errorTypeEnum.subtitleResId));
        }
    }

    public static final class CreditGuardXmlParser {

        private static final String LOG_TAG = "CreditGuardXmlParser";

        /**
         * The expected path is ashrait, then response, then doDeal, then status, with tranId read
         * directly inside response.
         */
        private static final String ASHRAIT_TAG = "ashrait";
        private static final String RESPONSE_TAG = "response";
        private static final String COMMAND_TAG = "doDeal";
        private static final String STATUS_TAG = "status";
        private static final String TRAN_ID_TAG = "tranId";

        /**
         * Extract and check the credit guard response.
         *
         * @param context     used in order to get user request error in case the response was failed.
         * @param xmlResponse the response xml.
         * @throws IOException             in case the xml isn't parsed well.
         * @throws UserRequestError        in case there's no approved response.
         * @throws XmlPullParserException  in case the xml isn't parsed well.
         */
        public static void checkResponse(@NonNull Context context, @NonNull String xmlResponse)
                throws IOException, UserRequestError, XmlPullParserException {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(new StringReader(xmlResponse));

            // Counts how many elements of the expected path are open, from 0 up to 3; the value -1
            // marks a finished response with a non-zero status and ends the loop.
            int elementsDepth = 0;
            // Stays -1 when no status element is found, which later maps to the general failure
            // category.
            int responseStatus = -1;
            for (int eventType = pullParser.getEventType();
                 eventType != XmlPullParser.END_DOCUMENT && elementsDepth < 4 && elementsDepth >= 0;
                 eventType = pullParser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    final String elementName = pullParser.getName();
                    if (ASHRAIT_TAG.equals(elementName) && elementsDepth == 0) {
                        elementsDepth++;
                    } else if ((RESPONSE_TAG.equals(elementName) && elementsDepth == 1)
                            || (COMMAND_TAG.equals(elementName) && elementsDepth == 2)) {
                        elementsDepth++;
                    } else if (TRAN_ID_TAG.equals(elementName) && elementsDepth == 2) {
                        // Advancing here consumes the text event, so the loop's own next() moves
                        // past it to the following event.
                        if (pullParser.next() == XmlPullParser.TEXT) {
                            Logger.logInfo(LOG_TAG, "transaction Id:" + pullParser.getText());
                        }
                    } else if (STATUS_TAG.equals(elementName) && elementsDepth == 3) {
                        if (pullParser.next() == XmlPullParser.TEXT) {
                            // For example, text "6" gives status 6, which createUserRequestError
                            // later maps to CVV_ID.
                            responseStatus = Integer.parseInt(pullParser.getText());
                        }
                    }

                } else if (eventType == XmlPullParser.END_TAG) {
                    final String elementName = pullParser.getName();
                    // Closing doDeal takes the depth from 3 back to 2.
                    if (COMMAND_TAG.equals(elementName)) {
                        elementsDepth--;
                    } else if (RESPONSE_TAG.equals(elementName)) {
                        // A zero status is a successful response.
                        if (responseStatus == 0) {
                            return;
                        }
                        // A -1 depth fails the loop condition, so control falls through to the
                        // throw with the non-zero status.
                        elementsDepth = -1;
                    }
                }
            }
            // In case the process breaks somewhere and we don't arrive to the relevant response status,
            // This will create the error due to response status = -1 or for other non-success response statuses.
            throw CreditGuardResponseErrorType.createUserRequestError(context, responseStatus);
        }
    }
}
