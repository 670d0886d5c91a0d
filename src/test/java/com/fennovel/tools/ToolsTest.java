/*
 * Checks the static rules in Tools that the screens depend on: turning failures into an
 * ErrorMessage with code and text, reformatting server dates, the Sunday-first list of days,
 * hashing, reading member card numbers, and feature flags taken from the gym Setting stored
 * through Settings.
 */
package com.fennovel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.fennovel.data.model.ErrorMessage;
import com.fennovel.data.model.Setting;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** The rules in Tools that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Builds the HttpException that Retrofit's RxJava adapter raises, wrapping an error response
     * with the given status and JSON body.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void errorMessages() {
        // When the body has the error envelope, the status code is kept and the message is taken
        // from the envelope's desc field.
        ErrorMessage signedOut = Tools.errorMessage(http(401, "{\"Error\":{\"status\":false,\"desc\":\"Unauthenticated\"},\"Response\":null}"));
        assertEquals(401, signedOut.getCode());
        assertEquals("Unauthenticated", signedOut.getMessage());

        // A body without the envelope keeps the status code, and the message falls back to the
        // response's HTTP message, which is that text for a response built by Response.error.
        ErrorMessage gone = Tools.errorMessage(http(503, "not the envelope"));
        assertEquals(503, gone.getCode());
        assertEquals("Response.error()", gone.getMessage());

        // A network failure that is not an HTTP error gets code 0 and a fixed no-connection
        // message.
        ErrorMessage offline = Tools.errorMessage(new IOException("refused"));
        assertEquals(0, offline.getCode());
        assertEquals("No connection to the server", offline.getMessage());
    }

    @Test
    public void dates() {
        // Both a plain date and a date with time give the same day format, and text that is not a
        // date is returned unchanged.
        assertEquals("05 Jan 2026", Tools.convertToDate("2026-01-05"));
        assertEquals("05 Jan 2026", Tools.convertToDate("2026-01-05 18:30:00"));
        assertEquals("05 Jan 2026, 18:30", Tools.convertDateDriver("2026-01-05 18:30:00"));
        assertEquals("05/01", Tools.convertDateChart("2026-01-05 18:30:00"));
        // A plain date also yields its weekday name, with and without a comma.
        assertEquals("Monday 05 Jan", Tools.convertClassDate("2026-01-05"));
        assertEquals("Monday, 05 Jan", Tools.convertDateExpire("2026-01-05", ApplicationProvider.getApplicationContext()));
        assertEquals("not a date", Tools.convertToDate("not a date"));
    }

    @Test
    public void theWeekStartsOnSunday() {
        // The first day in the list is Sunday, and the seventh carries the value 7.
        assertEquals("Sunday", Tools.getDaysList(ApplicationProvider.getApplicationContext()).get(0).getName());
        assertEquals("7", Tools.getDaysList(ApplicationProvider.getApplicationContext()).get(6).getValue());
    }

    @Test
    public void secretsAndCardCodes() {
        // The hash of an int is returned as lowercase hex.
        assertEquals("c4ca4238a0b923820dcc509a6f75849b", Tools.md5(1));
        // md5_2 gives the same result as hashing 0.
        assertEquals(Tools.md5(0), Tools.md5_2());
        // Leading zeros are dropped from a card number, Arabic-Indic digits are read as the same
        // number, and non-numeric text passes through unchanged.
        assertEquals("42", Tools.getMemberValue("00042"));
        assertEquals("42", Tools.getMemberValue("٠٠٠٤٢"));
        assertEquals("abc", Tools.getMemberValue("abc"));
    }

    @Test
    public void featuresComeFromTheStoredGym() {
        Application context = ApplicationProvider.getApplicationContext();
        // Without a stored gym setting, every feature check returns false.
        assertFalse("no gym stored yet", Tools.checkFeature(context, "news"));
        // Once a setting is stored, a feature is on only when its name is in the features list.
        new Settings(context).setGymSetting(new Gson().fromJson("{\"id\":1,\"features\":[\"news\",\"offers\"]}", Setting.class));
        assertTrue(Tools.checkFeature(context, "news"));
        assertFalse(Tools.checkFeature(context, "classes"));
    }
}
