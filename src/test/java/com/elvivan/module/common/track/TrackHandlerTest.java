/*
 * Checks event tracking end to end: an event posted for a screen reaches the test backend's Events
 * area with the user id, member type and page attributes. Nothing is sent while posting is off,
 * and an upload the server refuses is dropped without raising an error. Before each test, RxJava's
 * global error handler is pointed at uncaught and the stored events are cleared, so each test sees
 * only its own uploads and can assert that no error went unhandled.
 */
package com.elvivan.module.common.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.dylanc.tracker.Tracker;
import com.elvivan.module.common.util.AppPreferences;
import com.elvivan.module.common.util.HomeFragmentTrackUtil;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Events;
import testing.AppTests;

/** Tracking: the app registers TrackHandler, and a screen's events go through the Tracker to it and on to the event endpoint. */
@RunWith(RobolectricTestRunner.class)
public class TrackHandlerTest extends AppTests {
    private final List<Throwable> uncaught = new ArrayList<>();

    @Before
    public void start() {
        // Errors RxJava cannot deliver are collected here instead of crashing the test, so tests
        // can assert the list is empty.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        server.area(Events.class).events.clear();
    }

    /**
     * Waits until at least count events have arrived and returns the live list, so a later size
     * check would see any extra events too.
     */
    private static List<Map<String, String>> events(int count) {
        List<Map<String, String>> events = server.area(Events.class).events;
        await(() -> events.size() >= count);
        return events;
    }

    @Test
    public void eventsAreUploadedWithTheUserAndPage() throws Exception {
        AppPreferences.setPostTrack(true);
        AppPreferences.setUserId(7L);
        AppPreferences.setMember(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // attachActivity gives the tracking util a page; trackCommunityShow then posts
        // community_show with page_name community and page_from other.
        HomeFragmentTrackUtil.attachActivity(activity);
        HomeFragmentTrackUtil.trackCommunityShow();

        Map<String, String> event = events(1).get(0);
        assertEquals("community_show", event.get("event_id"));
        assertEquals("7", event.get("userid"));
        // A member is sent as "1".
        assertEquals("1", event.get("membertype"));
        // The message argument prints the whole attr JSON if the check fails.
        assertTrue(event.get("attr"), event.get("attr").contains("\"page_name\":\"community\""));
        assertTrue(event.get("attr").contains("\"page_from\":\"other\""));
    }

    @Test
    public void nothingIsSentWhileTrackingIsOff() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences.setPostTrack(false);
        Tracker.postTrack(activity, "off");
        AppPreferences.setPostTrack(true);
        Tracker.postTrack(activity, "on");
        assertEquals("on", events(1).get(0).get("event_id"));
        // Exactly one event shows the "off" call was dropped, not held back until posting was
        // switched on again.
        assertEquals(1, events(1).size());
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void anUploadTheServerRefusesIsDropped() throws Exception {
        // Running IO on the calling thread settles the refused upload inside postTrack and
        // idle(0), before the asserts.
        ioOnTheCallingThread();
        AppPreferences.setPostTrack(true);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The backend's /offline path refuses uploads; the finally block restores the normal URL
        // so later uploads reach the backend again.
        System.setProperty("track.url", server.url() + "/offline");
        try {
            Tracker.postTrack(activity, "refused");
            idle(0);
        } finally {
            System.setProperty("track.url", server.url());
        }
        assertEquals(List.of(), server.area(Events.class).events);
        assertEquals(List.of(), uncaught);
    }
}
