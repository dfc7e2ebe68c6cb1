/*
 * Runs a local HTTP server in place of the Bmob REST host and records each request as its method,
 * path and body. Two HmPic rows are saved, the slider screen loads them as cards, and like then
 * dislike are pressed. After each press the next recorded request must be the increment for the
 * front card's id, and the card list must shrink by one. The server answers every request with 200
 * and an empty JSON object, and is stopped after the test.
 */
package com.telnovan.huangmei.ui.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.telnovan.huangmei.ProcessState;
import com.telnovan.huangmei.data.model.HmPic;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


/**
 * The card swipe screen (/image/tinder): the like and dislike buttons send the front card away
 * and record the choice as an increment of the picture's likeCount on the Bmob REST server, 3 for
 * a like and 1 for a dislike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageSliderActivityTest {
    private HttpServer server;
    /**
     * Filled on the server's threads and read by the test, hence a blocking queue with a timed
     * poll.
     */
    private final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();

    @Before
    public void startRestServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below; a backlog of 0 takes the
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // One entry per request, e.g. a like on id X is PUT /1/classes/HmPic/X followed by the
            // JSON body.
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body);
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            // The body length is known, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Points the REST host at the local server, then builds a new REST client so that requests
        // go to it.
        System.setProperty("bmob.rest.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ProcessState.newRestClient();
    }

    @After
    public void stopRestServer() {
        // Settles main-looper work before the server is stopped.
        ProcessState.settleMainLooper();
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static HmPic savedPic(String url) {
        HmPic pic = new HmPic();
        pic.url = url;
        // Every card starts at 5; the test checks only the increment sent, not the resulting
        // count.
        pic.likeCount = 5;
        pic.save(null);
        return pic;
    }

    @Test
    public void swipeRightLikesAndSwipeLeftDislikes() throws Exception {
        savedPic("file:///tinder1.jpg");
        savedPic("file:///tinder2.jpg");
        ShadowLooper.idleMainLooper();

        ImageSliderActivity slider = Robolectric.buildActivity(ImageSliderActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The cards are held as an untyped list and cast here.
        List<?> cards = (List<?>) slider.images.getValue();
        int count = cards.size();
        // At least two cards are needed, so both the like and the dislike have a front card.
        assertTrue(count >= 2);

        HmPic front = (HmPic) cards.get(0);
        slider.onLikeClick();
        // One second of looper time to send the card away and send its request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Waits up to five seconds, since the server takes the request on another thread; a null
        // here fails the equals.
        String like = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("PUT /1/classes/HmPic/" + front.getObjectId() + " {\"likeCount\":{\"__op\":\"Increment\",\"amount\":3}}", like);
        assertEquals(count - 1, ((List<?>) slider.images.getValue()).size());

        // After the like, the next card is at the front.
        HmPic next = (HmPic) ((List<?>) slider.images.getValue()).get(0);
        slider.onDislikeClick();
        // One second of looper time for the dislike, as for the like.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String dislike = requests.poll(5, TimeUnit.SECONDS);
        assertEquals("PUT /1/classes/HmPic/" + next.getObjectId() + " {\"likeCount\":{\"__op\":\"Increment\",\"amount\":1}}", dislike);
        assertEquals(count - 2, ((List<?>) slider.images.getValue()).size());
    }
}
