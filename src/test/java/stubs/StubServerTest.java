/*
 * Drives one listing through a whole sale against a fresh stub server. start copies the seed with
 * L1002 renamed to L2002 and runs the server on that copy, and stop ends it after each test. The
 * test logs in a seller and a buyer, then lists, buys, pays, ships and completes in that order
 * through call and json, and checks the final statuses.
 */
package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs stubs/server/server.py and takes one listing from sale form to completed sale over HTTP. Its
 * seed holds the code the first new listing would take (the seed's one comment is number 2001, so
 * L2002), which the new listing must leave to it.
 */
public class StubServerTest {
    private StubServer server;
    private String base;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void start() throws Exception {
        // The original seed.json is only read; each run writes its edited copy to a new temp file,
        // removed when the JVM exits.
        Path seed = Files.createTempFile("seed", ".json");
        seed.toFile().deleteOnExit();
        Files.writeString(seed, Files.readString(Path.of("stubs/server/seed.json")).replace("L1002", "L2002"));
        server = new StubServer("--seed", seed.toString());
        base = server.base;
    }

    @After
    public void stop() {
        server.close();
    }

    /**
     * A path that already starts with http, such as the payment link the server returns, is used
     * as it is; any other path is appended to base. Every request is sent as form-encoded, and a
     * null form sends no body, as the GET calls do.
     */
    private HttpResponse<String> call(String method, String path, String token, String form) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(path.startsWith("http") ? path : base + path));
        if (token != null) b.header("Authorization", "Token " + token);
        b.header("Content-Type", "application/x-www-form-urlencoded");
        b.method(method, form == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form));
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Fails the test with the response body as its message unless the status is 200, then parses
     * the body as a JSON object; Moshi reads JSON numbers in such a Map as Double.
     */
    private Map<?, ?> json(String method, String path, String token, String form) throws Exception {
        HttpResponse<String> r = call(method, path, token, form);
        assertEquals(r.body(), 200, r.statusCode());
        return new Moshi.Builder().build().adapter(Map.class).fromJson(r.body());
    }

    @Test
    public void listingIsSoldShippedAndCompleted() throws Exception {
        String seller = (String) json("POST", "/api/app/v1/login", null, "email=ann@example.com&password=ann-pass").get("token");
        String buyer = (String) json("POST", "/api/app/v1/login", null, "email=bob@example.com&password=bob-pass").get("token");

        // The new listing's code must show up among the product's public listings, and L2002 must
        // still be the seeded Galaxy listing, so the new listing took another code.
        String code = (String) json("POST", "/api/app/v3/listing/new/pixel-8", seller,
                "condition=good&carrier=unlocked&quantity=1&ask_price=399&headline=Pixel+8&ship_from_zip=78701").get("listing_code");
        List<?> listed = new Moshi.Builder().build().adapter(List.class)
                .fromJson(call("GET", "/api/app/v3/product/listings/pixel-8", null, null).body());
        assertTrue(listed.stream().anyMatch(l -> code.equals(((Map<?, ?>) l).get("code"))));
        assertEquals("Galaxy S23 unlocked", json("GET", "/api/app/v2/listing/view/L2002", null, null).get("headline"));

        // Buying without a token must be refused with 401 before the buyer's authorized purchase
        // goes through.
        assertEquals(401, call("POST", "/api/app/v2/listing/buy/" + code, null, "shipping_address=1").statusCode());
        Map<?, ?> link = json("POST", "/api/app/v2/listing/buy/" + code, buyer, "shipping_address=1");
        String sale = (String) link.get("sale_uuid");
        // The payment page is HTML; the regex takes the first href ending in pp4mp/confirm, and
        // fetching that link is the payment step, which must answer 200.
        Matcher pay = Pattern.compile("href=\"([^\"]*pp4mp/confirm)\"").matcher(call("GET", (String) link.get("url"), null, null).body());
        assertTrue(pay.find());
        assertEquals(200, call("GET", pay.group(1), null, null).statusCode());

        // The seller ships first, then the buyer completes the sale with a rating; json fails the
        // test if either step does not answer 200.
        json("POST", "/api/app/v2/sale/action/ship/" + sale, seller, "shipping_company=UPS&tracking_number=1Z999");
        json("POST", "/api/app/v2/sale/action/complete/" + sale, buyer, "score=5&comment=Fine&received=true");

        // After completion the buyer sees the sale as Completed, and the listing reads sold to
        // anyone.
        Map<?, ?> done = json("GET", "/api/app/v2/sale/view/" + sale, buyer, null);
        assertEquals("Completed", done.get("status"));
        assertEquals("sold", ((Map<?, ?>) json("GET", "/api/app/v2/listing/view/" + code, null, null)).get("status"));
    }
}
