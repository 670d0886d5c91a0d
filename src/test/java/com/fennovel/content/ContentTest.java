/*
 * Tests news, the gallery, videos, the full-screen image viewer and offers through their screens.
 * Members read them, and admins add, edit and delete them, while the server started by AppHost
 * holds the data. Each test logs in with StartTest.login and opens a list from the drawer or one
 * of the main screen's tabs. It then waits on adapter counts and visible texts with AppHost's
 * helpers. Changes are checked in the server's store, and each upload is checked by fetching its
 * stored path back over HTTP with served. One test stops the server and checks that deletes which
 * can't reach it keep their rows and say so.
 */
package com.fennovel.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.AppHost;
import com.fennovel.R;
import com.fennovel.StartTest;
import com.fennovel.ui.activities.MainActivity;
import com.fennovel.ui.activities.gallery.GalleryListActivity;
import com.fennovel.ui.activities.info.ImageActivity;
import com.fennovel.ui.activities.news.NewsAddActivity;
import com.fennovel.ui.activities.news.NewsDetailsActivity;
import com.fennovel.ui.activities.news.NewsEditActivity;
import com.fennovel.ui.activities.news.NewsListActivity;
import com.fennovel.ui.activities.offer.OfferAddActivity;
import com.fennovel.ui.activities.offer.OfferEditActivity;
import com.fennovel.ui.activities.offer.OffersDetailsActivity;
import com.fennovel.ui.activities.offer.OffersListActivity;
import com.fennovel.ui.activities.videos.VideosListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

/** News, the gallery, videos, the image viewer and offers, as members read them and admins keep them. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest extends AppHost {

    /**
     * Fetches a stored path from the local server over plain HTTP and returns its bytes; a length
     * above zero shows the upload is served at that path. An unreachable path makes it throw,
     * which fails the test.
     */
    private static byte[] served(String image) throws Exception {
        try (InputStream in = new URL("http://localhost:" + gymserver.GymServer.PORT + "/" + image).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void newsArePagedAndAnItemOpensItsDetailsAndImage() throws Exception {
        NewsListActivity list = drawer(StartTest.login("member", "member123"), R.id.newsLay, NewsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // The first page holds ten items, and the add button stays hidden for a member.
        waitFor(() -> count(rows) == 10);
        assertEquals(View.GONE, list.findViewById(R.id.add).getVisibility());
        assertEquals("Winter challenge", text(row(rows, 0).findViewById(R.id.name)));
        // Scrolling to the end asks for page 2, which holds the oldest item.
        rows.scrollBy(0, 100_000);
        // The eleventh row appears once page 2 arrives; tapping it opens that item's details.
        waitFor(() -> count(rows) == 11);
        row(rows, 10).performClick();
        NewsDetailsActivity details = follow(list, NewsDetailsActivity.class);
        waitFor(() -> texts(details).contains("New pool hours"));
        assertTrue(texts(details).contains("The pool now opens at six."));
    }

    /**
     * After a refresh reloads the first page, paging again must add only page 2's single item: the
     * count reaches 11 and still reads 11 a second later.
     */
    @Test
    public void newsPagedAfterARefreshShowEachItemOnce() {
        NewsListActivity list = drawer(StartTest.login("member", "member123"), R.id.newsLay, NewsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 10);
        pullToRefresh(list);
        settled(list);
        waitFor(() -> count(rows) == 10);
        rows.scrollBy(0, 100_000);
        waitFor(() -> count(rows) == 11);
        // This wait's condition is only the clock, so it keeps the looper running for one second
        // and lets a repeated page load arrive before the count is checked.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(11, count(rows));
    }

    @Test
    public void detailsOpenedWithNoIdIgnoreATapOnTheImage() {
        MainActivity main = StartTest.login("member", "member123");
        // Started with bare intents that carry no id, the details screens start nothing when their
        // image is tapped.
        NewsDetailsActivity news = launch(new Intent(main, NewsDetailsActivity.class));
        news.findViewById(R.id.featured_img).performClick();
        assertNull(org.robolectric.Shadows.shadowOf(news).getNextStartedActivity());
        OffersDetailsActivity offer = launch(new Intent(main, OffersDetailsActivity.class));
        offer.findViewById(R.id.image_lay).performClick();
        assertNull(org.robolectric.Shadows.shadowOf(offer).getNextStartedActivity());
    }

    @Test
    public void aDeleteThatCannotReachTheServerKeepsTheItemAndSaysSo() {
        // All three lists are opened and loaded first; the server is then stopped, so each delete
        // fails.
        MainActivity main = StartTest.login("admin", "admin123");
        GalleryListActivity gallery = drawer(main, R.id.galleryLay, GalleryListActivity.class);
        NewsListActivity news = drawer(main, R.id.newsLay, NewsListActivity.class);
        VideosListActivity videos = drawer(main, R.id.videosLay, VideosListActivity.class);
        RecyclerView images = gallery.findViewById(R.id.recyclerview);
        RecyclerView items = news.findViewById(R.id.recyclerview);
        RecyclerView clips = videos.findViewById(R.id.recyclerview);
        waitFor(() -> count(images) == 2 && count(items) == 10 && count(clips) == 2);
        server.stop();

        // Gallery and video deletes go straight from the more button to the confirmation; news
        // goes through the popup menu first.
        row(images, 0).findViewById(R.id.more_btn).performClick();
        confirm();
        waitFor(() -> texts(gallery).contains("No connection to the server"));
        // The failed delete leaves the row count as it was.
        assertEquals(2, count(images));

        row(items, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        waitFor(() -> texts(news).contains("No connection to the server"));
        // The news list still has its ten rows.
        assertEquals(10, count(items));

        row(clips, 0).findViewById(R.id.more_btn).performClick();
        confirm();
        waitFor(() -> texts(videos).contains("No connection to the server"));
        assertEquals(2, count(clips));
    }

    @Test
    public void anAdminAddsEditsAndDeletesNews() throws Exception {
        NewsListActivity list = drawer(StartTest.login("admin", "admin123"), R.id.newsLay, NewsListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 10);
        list.findViewById(R.id.add).performClick();
        NewsAddActivity add = follow(list, NewsAddActivity.class);
        // Sent empty, the form sets the required-field error on the title.
        add.findViewById(R.id.add).performClick();
        assertEquals(add.getString(R.string.error_field_required), ((TextView) add.findViewById(R.id.news_title)).getError().toString());
        ((TextView) add.findViewById(R.id.news_title)).setText("Open day");
        ((TextView) add.findViewById(R.id.details)).setText("Come and try.\nFree.");
        ((TextView) add.findViewById(R.id.url)).setText("https://ocean.gym/open-day");
        // The photo for news is picked with the select_photo button.
        pickImage(add, R.id.select_photo);
        add.findViewById(R.id.add).performClick();
        returnResult(list, add);
        JsonObject news = newest("news");
        assertEquals("Open day", news.get("name").getAsString());
        // The newline typed into the details is stored as a br tag.
        assertEquals("Come and try.<br>Free.", news.get("desc").getAsString());
        // The uploaded image is served at the stored path.
        assertTrue(served(news.get("image").getAsString()).length > 0);
        waitFor(() -> count(rows) > 0 && "Open day".equals(text(row(rows, 0).findViewById(R.id.name))));

        // The image opens full screen from the details.
        row(rows, 0).performClick();
        NewsDetailsActivity details = follow(list, NewsDetailsActivity.class);
        waitFor(() -> texts(details).contains("Open day"));
        details.findViewById(R.id.featured_img).performClick();
        // The image viewer is started with the stored image path in its image extra.
        assertEquals(news.get("image").getAsString(), nextStarted(details).getStringExtra("image"));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        NewsEditActivity edit = follow(list, NewsEditActivity.class);
        String image = news.get("image").getAsString();
        // Picking a new image on the edit screen uploads it at once, before the title is saved.
        pickImage(edit, R.id.pick);
        waitFor(() -> !image.equals(news.get("image").getAsString()));
        ((TextView) edit.findViewById(R.id.news_title)).setText("Open day on Sunday");
        edit.findViewById(R.id.add).performClick();
        waitFor(() -> "Open day on Sunday".equals(news.get("name").getAsString()));
        // The url given when adding is still stored after an edit that didn't touch it.
        assertEquals("https://ocean.gym/open-day", news.get("url").getAsString());
        returnResult(list, edit);
        waitFor(() -> count(rows) > 0 && "Open day on Sunday".equals(text(row(rows, 0).findViewById(R.id.name))));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.delete);
        confirm();
        // find returns null once the row has been removed.
        waitFor(() -> server.store().find("news", news.get("id").getAsInt()) == null);
    }

    @Test
    public void theGalleryTogglesItsGridOpensImagesAndAnAdminAddsAndDeletes() throws Exception {
        GalleryListActivity gallery = drawer(StartTest.login("admin", "admin123"), R.id.galleryLay, GalleryListActivity.class);
        RecyclerView rows = gallery.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        // Only a change in the grid's span count is checked, not the counts themselves.
        int columns = ((androidx.recyclerview.widget.GridLayoutManager) rows.getLayoutManager()).getSpanCount();
        gallery.findViewById(R.id.view).performClick();
        assertTrue(columns != ((androidx.recyclerview.widget.GridLayoutManager) rows.getLayoutManager()).getSpanCount());

        row(rows, 0).performClick();
        // Tapping a row starts the image viewer, whose intent carries the row's stored path.
        ImageActivity image = (ImageActivity) launch(nextStarted(gallery));
        assertEquals("uploads/seed_weights.jpg", image.getIntent().getStringExtra("image"));
        assertTrue(served("uploads/seed_weights.jpg").length > 0);

        // Picking on the add button uploads the image with no form; the table grows to three.
        pickImage(gallery, R.id.add);
        waitFor(() -> server.store().table("galleries").size() == 3);
        assertTrue(served(newest("galleries").get("image").getAsString()).length > 0);
        waitFor(() -> count(rows) == 3);

        // The new image shows first, and its more button deletes it after the confirmation.
        row(rows, 0).findViewById(R.id.more_btn).performClick();
        confirm();
        waitFor(() -> server.store().table("galleries").size() == 2 && count(rows) == 2);
    }

    @Test
    public void anAdminAddsAYouTubeVideoAndDeletesOneAndAnotherLinkIsRefused() {
        VideosListActivity videos = drawer(StartTest.login("admin", "admin123"), R.id.videosLay, VideosListActivity.class);
        RecyclerView rows = videos.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);

        // The link that isn't YouTube's is refused with the server's message on screen; the
        // YouTube link is stored as typed and adds a third row.
        addVideo(videos, "https://vimeo.com/12345");
        waitFor(() -> texts(videos).contains("The url must be a YouTube link"));
        addVideo(videos, "https://youtu.be/ccccccccccc");
        waitFor(() -> count(rows) == 3);
        assertEquals("https://youtu.be/ccccccccccc", newest("videos").get("url").getAsString());

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        confirm();
        waitFor(() -> server.store().table("videos").size() == 2);
    }

    /**
     * Opens the add dialog, idles the looper so it shows, types the url into its message field and
     * confirms.
     */
    private static void addVideo(VideosListActivity videos, String url) {
        videos.findViewById(R.id.add).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_message)).setText(url);
        confirm();
    }

    @Test
    public void offersListAndOpenByOfferOrByItsId() {
        MainActivity main = StartTest.login("member", "member123");
        // Tab 1 of the main screen is the offers list; launchTab starts it with the main screen as
        // its parent.
        main.getTabHost().setCurrentTab(1);
        OffersListActivity offers = launchTab(main);
        RecyclerView rows = offers.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        row(rows, 1).performClick();
        OffersDetailsActivity details = follow(offers, OffersDetailsActivity.class);
        waitFor(() -> texts(details).contains("Summer offer"));

        // offer_id is passed as a string, and the details screen loads that offer by itself.
        OffersDetailsActivity byId = launch(new Intent(main, OffersDetailsActivity.class).putExtra("offer_id", "2"));
        waitFor(() -> texts(byId).contains("Bring a friend"));
        byId.findViewById(R.id.image_lay).performClick();
    }

    @Test
    public void anAdminAddsEditsAndDeletesOffers() throws Exception {
        MainActivity main = StartTest.login("admin", "admin123");
        main.getTabHost().setCurrentTab(1);
        OffersListActivity offers = launchTab(main);
        RecyclerView rows = offers.findViewById(R.id.recyclerview);
        waitFor(() -> count(rows) == 2);
        // An offer with no image has the admin's menu too.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.more_btn).getVisibility());

        offers.findViewById(R.id.add).performClick();
        OfferAddActivity add = follow(offers, OfferAddActivity.class);
        // Sent empty, the form sets an error on the title.
        add.findViewById(R.id.add).performClick();
        assertNotNull(((TextView) add.findViewById(R.id.offerTitle)).getError());
        ((TextView) add.findViewById(R.id.offerTitle)).setText("Winter offer");
        ((TextView) add.findViewById(R.id.details)).setText("Half price in January.");
        ((TextView) add.findViewById(R.id.url)).setText("https://ocean.gym/winter");
        pickImage(add, R.id.customer_photo);
        add.findViewById(R.id.add).performClick();
        // Once returnResult has resumed the list, it should reload to three offers.
        returnResult(offers, add);
        JsonObject offer = newest("offers");
        assertEquals("Winter offer", offer.get("name").getAsString());
        assertTrue(served(offer.get("image").getAsString()).length > 0);
        waitFor(() -> count(rows) == 3);

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        choose(R.id.edit);
        OfferEditActivity edit = follow(offers, OfferEditActivity.class);
        // The edit form opens filled with the stored url.
        assertEquals("https://ocean.gym/winter", text(edit.findViewById(R.id.url)));
        ((TextView) edit.findViewById(R.id.offerTitle)).setText("Winter deal");
        // A short video picked from the phone's gallery goes with the update.
        edit.findViewById(R.id.addVideo).performClick();
        // The picker's result is a content URI. A cursor is registered for it whose DATA column
        // holds a real temp file's path, so a query on that URI gives the file.
        Intent picker = nextStarted(edit);
        File video = File.createTempFile("picked", ".mp4");
        // The file holds four bytes, so a copy that the server serves back is nonempty.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/video%3A7");
        RoboCursor gallery = new RoboCursor();
        gallery.setColumnNames(Collections.singletonList(MediaStore.MediaColumns.DATA));
        gallery.setResults(new Object[][]{{video.getAbsolutePath()}});
        shadowOf(edit.getContentResolver()).setCursor(picked, gallery);
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The update carries the video, and the stored offer then has a video path the server
        // serves.
        edit.findViewById(R.id.add).performClick();
        waitFor(() -> "Winter deal".equals(offer.get("name").getAsString()));
        assertTrue(served(offer.get("video").getAsString()).length > 0);
        String image = offer.get("image").getAsString();
        // Picking a new photo on the edit screen changes the stored image path without another
        // save.
        pickImage(edit, R.id.customer_photo);
        waitFor(() -> !image.equals(offer.get("image").getAsString()));

        row(rows, 0).findViewById(R.id.more_btn).performClick();
        // Delete is chosen from the row's popup menu and confirmed in the dialog.
        choose(R.id.delete);
        confirm();
        waitFor(() -> server.store().find("offers", offer.get("id").getAsInt()) == null);
        assertNull(server.store().find("offers", 3));
    }
}
