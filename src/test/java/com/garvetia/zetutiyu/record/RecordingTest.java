/*
 * Robolectric tests of a recording on the map tab, driven through Fixture with fixes one second
 * apart. Fixes near 30.25, 120.15 keep the distances simple: 0.0001 degree of latitude is about
 * 11.1 m and 0.001 about 111 m, so the expected kilometres, climbs and times follow from the
 * inputs. Tests of the two-minute position report or the overlay poll swap RxJava's computation
 * scheduler for a TestScheduler and advance it by hand. Race tests set the static Constant race
 * fields, which setUp and tearDown reset to empty strings so no test inherits another's race.
 */
package com.garvetia.zetutiyu.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetia.zetutiyu.GeocoderShadow;
import com.garvetia.zetutiyu.Harness;
import com.garvetia.zetutiyu.R;
import com.garvetia.zetutiyu.config.AppConfig;
import com.garvetia.zetutiyu.config.Constant;
import com.garvetia.zetutiyu.event.JoinRaceEvent;
import com.garvetia.zetutiyu.ui.activity.map.MapDetailsActivity;
import com.garvetia.zetutiyu.ui.activity.webview.MyWebView;
import com.garvetia.zetutiyu.ui.fragment.home.MapExerciseFragment;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The map tab's recording: start, fixes, pause, text marks, finish, race mode, location reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GeocoderShadow.class)
public class RecordingTest {

    @Before
    public void setUp() {
        Harness.server();
        // Clears the race settings in case an earlier run left them set, since the map tab reads
        // them when a race starts.
        Constant.target = Constant.climb = Constant.raceName = Constant.sportType = "";
    }

    /** The details screen one test opens; destroyed after it so it no longer takes a later test's edits. */
    private ActivityController<MapDetailsActivity> details;

    @After
    public void tearDown() {
        if (details != null) {
            // Only the finish test sets details; it is destroyed before the tabs are closed.
            details.pause().stop().destroy();
        }
        Fixture.close();
        // Removes the scheduler handler so the TestScheduler does not carry over into the next
        // test's timers.
        RxJavaPlugins.reset();
        Constant.target = Constant.climb = Constant.raceName = Constant.sportType = "";
    }

    /**
     * The fix comes before start because picking a sport without one is refused, as
     * pickingASportBeforeTheFirstFixAsksToRetry shows.
     */
    private static MapExerciseFragment recording(String userId, int sport) {
        MapExerciseFragment map = Fixture.openMap(userId);
        Fixture.fix(30.25, 120.15, 50, 0);
        Fixture.start(map, sport);
        return map;
    }

    @Test
    public void withoutEmergencyContactStartAsksForOne() {
        String id = Fixture.newUser(false);
        MapExerciseFragment map = Fixture.openMap(id);
        Fixture.fix(30.25, 120.15, 50, 0);
        Fixture.click(map.getView(), R.id.start_bt);
        Harness.waitFor("the contact popup", () -> Fixture.popup(R.id.set_bt) != null);
        // Tapping set opens the web screen for adding a contact; its URL must carry this user's id
        // and close=1.
        Fixture.popup(R.id.set_bt).findViewById(R.id.set_bt).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyWebView.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("Url").endsWith("?uid=" + id + "&close=1"));
        // Start stays visible because no recording began.
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.start_bt).getVisibility());
    }

    @Test
    public void fixesBuildTheTrackWithDistancePaceClimbAndTime() {
        MapExerciseFragment map = recording(Fixture.newUser(true), R.id.run_bt);
        View v = map.getView();
        // The spoken start message and the sport name show that recording has begun; start is
        // hidden while it runs.
        assertEquals("开始记录,Gps连接忠..", Fixture.spoken());
        assertEquals("跑步", Fixture.text(v, R.id.state_tv));
        assertEquals(View.GONE, v.findViewById(R.id.start_bt).getVisibility());
        // 10 fixes 11.1 m apart: up 12 m in 2 m steps, then down 4 m
        double[] altitudes = {52, 54, 56, 58, 60, 62, 61, 60, 59, 58};
        // Fix i is at latitude 30.25 + i × 0.0001, so fix 10 is at 30.251, about 111 m from the
        // start, moving at 2.5 m/s.
        for (int i = 1; i <= 10; i++) {
            Fixture.fix(30.25 + i * 0.0001, 120.15, altitudes[i - 1], 2.5f);
        }
        // 111 m shows as 0.11 km, to two decimals.
        assertEquals("0.11", Fixture.text(v, R.id.legend_tv));
        assertEquals("1'38", Fixture.text(v, R.id.speed_tv));
        // 6'40 matches the last fix's 2.5 m/s: 1000 / 2.5 = 400 s, that is 6 min 40 s per km.
        assertEquals("6'40", Fixture.text(v, R.id.speeding_q_tv));
        // The climb counts six 2 m rises, from 50 to 62; the descent counts four 1 m drops, from
        // 62 to 58.
        assertEquals("12.00", Fixture.text(v, R.id.climbout_tv));
        assertEquals("4.00", Fixture.text(v, R.id.decline_tv));
        // Ten fixes after the start, one second apart, make ten seconds.
        assertEquals("00:00:10", Fixture.text(v, R.id.cm_passtime));
        // The app keeps the latest fix as its current location.
        assertEquals(30.251, AppConfig.CURRENT_LOCATION.latitude, 1e-9);
    }

    @Test
    public void eachKilometreIsSpokenOnce() {
        MapExerciseFragment map = recording(Fixture.newUser(true), R.id.foot_bt);
        // Nine fixes 0.001 degree apart reach about 1001 m, crossing the first kilometre.
        for (int i = 1; i <= 9; i++) {
            Fixture.fix(30.25 + i * 0.001, 120.15, 50, 3);
        }
        assertEquals("运动1公里，总耗时00:00:10", Fixture.spoken());
        // One more fix 11 m further, at 1.01 km, must leave the last spoken text as the kilometre
        // message.
        Fixture.fix(30.2591, 120.15, 50, 3);
        assertEquals("运动1公里，总耗时00:00:10", Fixture.spoken());
        assertEquals("1.01", Fixture.text(map.getView(), R.id.legend_tv));
    }

    @Test
    public void positionIsReportedEveryTwoMinutes() throws InterruptedException {
        // Every computation-scheduler timer made after this line runs on this clock, which moves
        // only when advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        String id = Fixture.newUser(true);
        Fixture.openMap(id);
        Fixture.fix(30.25, 120.15, 50, 0);
        Thread.sleep(300); // the first fix's weather answer also reports it
        // Moves the position to 30.26, 120.16, which only the timer's report can send.
        Fixture.fix(30.26, 120.16, 50, 0);
        // At 119 s the two-minute timer has not fired, so the server must not hold 30.26 yet.
        clock.advanceTimeBy(119, TimeUnit.SECONDS);
        Harness.waitFor("no report yet", () -> true);
        // Gives any report sent by mistake time to reach the server before the test checks for it.
        Thread.sleep(300);
        assertNotEquals("30.26", Harness.server().userField(id, "latitude"));
        // The 120th second fires the report with the latest fix.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Harness.waitFor("the report", () -> Harness.server().userField(id, "latitude").equals("30.26"));
        assertEquals("120.16", Harness.server().userField(id, "longitude"));
    }

    @Test
    public void reportsGoOnAfterTwoMinutesWithoutAFix() throws InterruptedException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        String id = Fixture.newUser(true);
        Fixture.openMap(id);
        Thread.sleep(300); // the report timer subscribes on another thread
        // A full period passes without any fix; the timer must keep running so that a later cycle
        // still reports.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        Fixture.fix(30.25, 120.15, 50, 0);
        Thread.sleep(300); // the first fix's weather answer also reports it; the next cycle subscribes
        Fixture.fix(30.26, 120.16, 50, 0);
        // One more period after the new fix sends it.
        clock.advanceTimeBy(120, TimeUnit.SECONDS);
        Harness.waitFor("the report", () -> Harness.server().userField(id, "latitude").equals("30.26"));
    }

    @Test
    public void resumesBeforeTheFirstFixLeaveOneOverlayPoll() throws InterruptedException {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        MapExerciseFragment map = Fixture.openMap(Fixture.newUser(true));
        // Two pause and resume cycles happen before any fix arrives.
        Fixture.pauseAndResume();
        Fixture.pauseAndResume();
        Fixture.fix(30.25, 120.15, 50, 0);
        Thread.sleep(300); // the polls subscribe on another thread
        // One poll period passes, in which the poll sees the location marker.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Harness.waitFor("the poll to see the location marker", () -> true);
        Fixture.start(map, R.id.foot_bt);
        Fixture.click(map.getView(), R.id.t_bt);
        ((EditText) Fixture.popup(R.id.title_et).findViewById(R.id.title_et)).setText("水源");
        Fixture.popup(R.id.title_et).findViewById(R.id.qr_bt).performClick();
        // Three more poll periods pass, after which the map must still show exactly the one text
        // mark.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        Harness.waitFor("any poll left", () -> true);
        assertEquals(1, Fixture.marks(map).size());
    }

    @Test
    public void pickingASportBeforeTheFirstFixAsksToRetry() {
        MapExerciseFragment map = Fixture.openMap(Fixture.newUser(true));
        // No fix has arrived, so picking the sport gives the retry toast and the start button
        // stays.
        Fixture.start(map, R.id.foot_bt);
        assertEquals("暂无获取到定位，稍后重试", Fixture.toast());
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.start_bt).getVisibility());
    }

    @Test
    public void climbCountsFromAStartWithoutAltitude() {
        MapExerciseFragment map = Fixture.openMap(Fixture.newUser(true));
        // The start fix has altitude 0: going from 0 to 50 adds nothing, and only 50 to 53 counts,
        // giving 3.00.
        Fixture.fix(30.25, 120.15, 0, 0);
        Fixture.start(map, R.id.foot_bt);
        Fixture.fix(30.2501, 120.15, 50, 1);
        Fixture.fix(30.2502, 120.15, 53, 1);
        assertEquals("3.00", Fixture.text(map.getView(), R.id.climbout_tv));
    }

    @Test
    public void aNewRecordIsTimedFromItsOwnStart() {
        MapExerciseFragment map = recording(Fixture.newUser(true), R.id.foot_bt);
        Fixture.click(map.getView(), R.id.finish_bt);
        Fixture.popup(R.id.save_bt).findViewById(R.id.save_bt).performClick();
        // A minute passes between the records; the new record must count neither it nor the old
        // record's time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Fixture.start(map, R.id.run_bt);
        Fixture.fix(30.25, 120.15, 50, 0);
        // One fix, one second after the new start, shows one second.
        assertEquals("00:00:01", Fixture.text(map.getView(), R.id.cm_passtime));
    }

    @Test
    public void pauseStopsTheTrackUntilResumed() {
        MapExerciseFragment map = recording(Fixture.newUser(true), R.id.run_bt);
        View v = map.getView();
        // 0.0005 degree is about 55.6 m, shown as 0.06.
        Fixture.fix(30.2505, 120.15, 50, 2);
        assertEquals("0.06", Fixture.text(v, R.id.legend_tv));
        Fixture.click(v, R.id.pause_bt);
        assertEquals("暂停记录", Fixture.spoken());
        assertEquals(View.VISIBLE, v.findViewById(R.id.pause_ll).getVisibility());
        // While paused, the jump to 30.26 adds no distance.
        Fixture.fix(30.26, 120.15, 50, 2);
        assertEquals("0.06", Fixture.text(v, R.id.legend_tv));
        Fixture.click(v, R.id.recover_bt);
        assertEquals("恢复记录", Fixture.spoken());
        assertEquals(View.GONE, v.findViewById(R.id.pause_ll).getVisibility());
        // After resuming, 30.2510 is 55.6 m past the last counted point 30.2505, giving 111 m
        // (0.11); neither leg through 30.26 counts.
        Fixture.fix(30.2510, 120.15, 50, 2);
        assertEquals("0.11", Fixture.text(v, R.id.legend_tv));
    }

    @Test
    public void standingStillHalfAMinutePausesByItself() {
        MapExerciseFragment map = recording(Fixture.newUser(true), R.id.foot_bt);
        // 25 still fixes, 25 seconds, stay below the threshold.
        for (int i = 0; i < 25; i++) {
            Fixture.fix(30.2501, 120.15, 50, 0);
        }
        assertEquals(View.GONE, map.getView().findViewById(R.id.pause_ll).getVisibility());
        // Six more reach 31 seconds without movement, past half a minute, so the recording pauses
        // itself.
        for (int i = 0; i < 6; i++) {
            Fixture.fix(30.2501, 120.15, 50, 0);
        }
        assertEquals("自动暂停", Fixture.toast());
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.pause_ll).getVisibility());
    }

    @Test
    public void textMarkNeedsATitleAndOnePlaceHoldsOne() {
        MapExerciseFragment map = recording(Fixture.newUser(true), R.id.foot_bt);
        Fixture.click(map.getView(), R.id.t_bt);
        Dialog popup = Fixture.popup(R.id.title_et);
        // Confirming with an empty title is refused.
        popup.findViewById(R.id.qr_bt).performClick();
        assertEquals("请输入标题", Fixture.toast());
        ((EditText) popup.findViewById(R.id.title_et)).setText(" 水源 ");
        popup.findViewById(R.id.qr_bt).performClick();
        assertEquals(1, Fixture.marks(map).size());
        // The mark sits at the current fix, latitude 30.25.
        assertEquals(30.25, Fixture.marks(map).get(0).getPosition().latitude, 1e-9);
        // A second text mark at the same place is refused with a toast.
        Fixture.click(map.getView(), R.id.t_bt);
        assertEquals("该位置已有标志点", Fixture.toast());
    }

    @Test
    public void finishOpensTheDetailsAndTheServerKeepsTheTrack() {
        String id = Fixture.newUser(true);
        // The bike sport, which the server lists with typeId 3.
        MapExerciseFragment map = recording(id, R.id.bike_bt);
        View v = map.getView();
        Fixture.click(v, R.id.t_bt);
        ((EditText) Fixture.popup(R.id.title_et).findViewById(R.id.title_et)).setText("起点");
        Fixture.popup(R.id.title_et).findViewById(R.id.qr_bt).performClick();
        // Two fixes about 73 m apart, climbing 50 to 55 to 58, give totalClimb 8 and maxHign 58.
        Fixture.fix(30.2505, 120.1505, 55, 5);
        Fixture.fix(30.2510, 120.1510, 58, 5);
        Fixture.click(v, R.id.finish_bt);
        Dialog save = Fixture.popup(R.id.save_bt);
        assertEquals("确认", ((TextView) save.findViewById(R.id.save_bt)).getText().toString());
        // Saving shows start again and launches MapDetailsActivity, whose controller is kept in
        // details for tearDown.
        save.findViewById(R.id.save_bt).performClick();
        assertEquals(View.VISIBLE, v.findViewById(R.id.start_bt).getVisibility());
        details = Harness.startNextController();
        // The upload is asynchronous, so the test polls the server's list until one track appears.
        Harness.waitFor("the upload", () -> Fixture.tracks(id).size() == 1);
        JsonObject t = Fixture.tracks(id).get(0).getAsJsonObject();
        assertEquals(id, t.get("userId").getAsString());
        assertEquals("3", t.get("typeId").getAsString());
        // The start and end names come from the GeocoderShadow set on this class.
        assertEquals("西湖区 龙井路 0号", t.get("startName").getAsString());
        assertEquals("西湖区 龙井路 10号", t.get("endName").getAsString());
        assertEquals(30.25, t.get("startLatitude").getAsDouble(), 1e-9);
        assertEquals(120.15, t.get("startLongitude").getAsDouble(), 1e-9);
        assertEquals(30.251, t.get("endLatitude").getAsDouble(), 1e-9);
        assertEquals(120.151, t.get("endLongitude").getAsDouble(), 1e-9);
        assertEquals(8.0, t.get("totalClimb").getAsDouble(), 1e-9);
        assertEquals(58.0, t.get("maxHign").getAsDouble(), 1e-9);
        // The one text mark made at the start.
        assertEquals(1, t.get("totalMarks").getAsInt());
        assertEquals("自行车", Fixture.text(details.get().getWindow().getDecorView(), R.id.type_name_tv));
    }

    @Test
    public void tooShortATrackIsNotSaved() {
        MapExerciseFragment map = recording(Fixture.newUser(true), R.id.foot_bt);
        // 0.00005 degree, about 5.6 m, is too short to save: the popup says so, and confirming
        // opens no details screen.
        Fixture.fix(30.25005, 120.15, 50, 1);
        Fixture.click(map.getView(), R.id.finish_bt);
        Dialog save = Fixture.popup(R.id.save_bt);
        assertEquals("运动距离过短不会保存记录", ((TextView) save.findViewById(R.id.content_tv)).getText().toString());
        save.findViewById(R.id.save_bt).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.start_bt).getVisibility());
    }

    @Test
    public void joinedRaceRecordsWithoutPauseAndFinishesAtItsTarget() {
        String id = Fixture.newUser(true);
        MapExerciseFragment map = Fixture.openMap(id);
        View v = map.getView();
        Fixture.fix(30.25, 120.15, 50, 0);
        // A 0.1 km target with no climb goal and sport 3; the event starts the race recording
        // without the sport picker.
        Constant.target = "0.1";
        Constant.climb = "0";
        Constant.sportType = "3";
        Constant.raceName = "千岛湖环湖骑行赛线上挑战赛";
        EventBus.getDefault().post(new JoinRaceEvent(2));
        Harness.waitFor("the race to start", () -> Fixture.text(v, R.id.state_tv).equals("自行车"));
        // The long race name is cut and ends with three dots.
        assertEquals("千岛湖环湖骑行赛线上...", Fixture.text(v, R.id.title_tv));
        assertEquals("比赛指标：全长0.1Km", Fixture.text(v, R.id.zb_tv));
        // Pausing is refused during a race, and so is finishing before the target.
        Fixture.click(v, R.id.pause_bt);
        assertEquals("比赛中不能暂停记录...", Fixture.toast());
        Fixture.click(v, R.id.finish_bt);
        assertEquals("参赛指标未达成，暂不能保存轨迹！", Fixture.toast());
        // About 55.6 m, below the 100 m target, so nothing opens.
        Fixture.fix(30.2505, 120.15, 50, 5);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // About 111 m reaches the target, which ends the race on its own and opens the details
        // screen.
        Fixture.fix(30.2510, 120.15, 50, 5);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Finishing clears all four race fields to empty strings.
        assertEquals("", Constant.target + Constant.climb + Constant.sportType + Constant.raceName);
    }

    @Test
    public void raceWithoutAClimbTargetStartsAndRefusesAnEarlyFinish() {
        MapExerciseFragment map = Fixture.openMap(Fixture.newUser(true));
        View v = map.getView();
        Fixture.fix(30.25, 120.15, 50, 0);
        // Constant.climb stays empty from setUp; the race must still start with only a distance
        // target.
        Constant.target = "0.1";
        Constant.sportType = "2";
        Constant.raceName = "环湖赛";
        EventBus.getDefault().post(new JoinRaceEvent(2));
        Harness.waitFor("the race to start", () -> Fixture.text(v, R.id.state_tv).equals("跑步"));
        assertEquals("比赛指标：全长0.1Km", Fixture.text(v, R.id.zb_tv));
        Fixture.click(v, R.id.finish_bt);
        assertEquals("参赛指标未达成，暂不能保存轨迹！", Fixture.toast());
    }
}
