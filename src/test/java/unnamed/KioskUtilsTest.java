/*
 * Exercises several KioskUtils helpers under Robolectric: the audio-device description Map, the
 * Person round trip through PersonInfo, toLongOrNull, delayed retries posted with a token, and
 * opening a camera through an executor. Each test sets up platform state through Robolectric
 * shadows or reflection. It then checks only the values the helper returns or the callbacks it
 * triggers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Person;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioPort;
import android.os.Handler;
import android.os.Looper;

import androidx.core.graphics.drawable.IconCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KioskUtilsTest {
    @Test
    public void describeAudioDeviceCopiesEveryArrayIntoItsOwnList() {
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // The builder sets only the type, so the port's name, role and format arrays are written
        // by reflection onto the private fields of mPort.
        Object port = ReflectionHelpers.getField(info, "mPort");
        ReflectionHelpers.setField(port, "mName", "Speaker");
        ReflectionHelpers.setField(port, "mRole", AudioPort.ROLE_SINK);
        ReflectionHelpers.setField(port, "mSamplingRates", new int[]{44100, 48000});
        ReflectionHelpers.setField(port, "mChannelMasks", new int[]{AudioFormat.CHANNEL_OUT_STEREO});
        // An empty array covers the empty-list case of the copy.
        ReflectionHelpers.setField(port, "mChannelIndexMasks", new int[0]);
        ReflectionHelpers.setField(port, "mFormats", new int[]{AudioFormat.ENCODING_PCM_16BIT});

        Map status = KioskUtils.describeAudioDevice(info);
        // ROLE_SINK gives isSink true and isSource false. channelMasks holds CHANNEL_OUT_STEREO as
        // an int, and channelCounts holds the two channels it carries. encodings holds
        // ENCODING_PCM_16BIT, and address is empty as none was set.
        assertEquals("{id=" + info.getId() + ", productName=Speaker, address=, isSource=false, isSink=true, sampleRates=[44100, 48000], channelMasks=[12], channelIndexMasks=[], channelCounts=[2], encodings=[2], type=2}", status.toString());
        // The empty and one-element lists are mutable copies too.
        ((List) status.get("channelIndexMasks")).add(1);
        ((List) status.get("channelMasks")).add(1);
    }

    @Test
    public void personRoundTripKeepsEveryField() {
        PersonInfo info = new PersonInfo();
        info.name = "Front desk";
        info.icon = IconCompat.createWithContentUri("content://panel/desk.png");
        info.uri = "tel:100";
        info.key = "desk";
        info.bot = true;
        info.important = true;

        // toPerson then fromPerson must bring back every field, including the content-URI icon and
        // both flags.
        PersonInfo back = KioskUtils.fromPerson(KioskUtils.toPerson(info));
        assertEquals("Front desk", back.name);
        assertEquals("content://panel/desk.png", back.icon.getUri().toString());
        assertEquals("tel:100", back.uri);
        assertEquals("desk", back.key);
        assertTrue(back.bot && back.important);
        // A Person built with no icon comes back with a null icon rather than failing.
        assertNull(KioskUtils.fromPerson(new Person.Builder().setName("No icon").build()).icon);
    }

    @Test
    public void toLongOrNullTakesOnlyIntegerAndLong() {
        assertEquals(Long.valueOf(7), KioskUtils.toLongOrNull(7));
        assertEquals(Long.valueOf(1L << 40), KioskUtils.toLongOrNull(1L << 40));
        // A Short is a Number too but still gives null, as do a String and null; only Integer and
        // Long convert.
        assertNull(KioskUtils.toLongOrNull((short) 7));
        assertNull(KioskUtils.toLongOrNull("7"));
        assertNull(KioskUtils.toLongOrNull(null));
    }

    @Test
    public void retriesRunAfterTheirDelayUntilTheTokenIsRemoved() {
        Handler handler = new Handler(Looper.getMainLooper());
        List<String> ran = new ArrayList<>();
        // The first retry must run after exactly 100 ms of looper time: 99 ms is not enough, and
        // the next 1 ms is.
        KioskUtils.postDelayedWithToken(handler, new RetryTask(() -> ran.add("first")), 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("first"), ran);

        KioskUtils.postDelayedWithToken(handler, new RetryTask(() -> ran.add("second")), 100);
        KioskUtils.postDelayedWithToken(handler, new RetryTask(() -> ran.add("third")), 200);
        // Removing by the "retry_token" object drops both pending retries. This only works if
        // postDelayedWithToken posted them with that token.
        handler.removeCallbacksAndMessages("retry_token");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("first"), ran);
    }

    @Test
    public void openCameraReachesTheCallbackThroughTheExecutor() throws Exception {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<String> opened = new ArrayList<>();
        // The callback goes through a DirectExecutor. The test idles the main looper before
        // checking that onOpened saw camera "0".
        KioskUtils.openCamera(manager, "0", new DirectExecutor(0), new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                opened.add(camera.getId());
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0"), opened);
    }
}
