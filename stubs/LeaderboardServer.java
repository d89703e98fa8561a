/*
 * Serves HTTP on a free loopback port, one path per game. A POST body that parses as a JSON object
 * is appended to that game's array and the whole array is returned; other methods get 405 and bad
 * JSON gets 400.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the leaderboard server, on 127.0.0.1: POST /leaderBoard/{game}/getList.php keeps the
 * posted JSON object in that game's list and answers with a JSON object that holds the list.
 */
public class LeaderboardServer {
  public static final String[] GAMES = {"furinabetter", "cardSimulater", "fish"};
  public final Map<String, JSONArray> lists = new HashMap<>();
  private final HttpServer server;

  public LeaderboardServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    for (String game : GAMES) {
      JSONArray list = new JSONArray();
      lists.put(game, list);
      server.createContext("/leaderBoard/" + game + "/getList.php", exchange -> answer(exchange, list));
    }
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private static void answer(HttpExchange exchange, JSONArray list) throws IOException {
    int code = 200;
    String body;
    try {
      if (!"POST".equals(exchange.getRequestMethod())) {
        code = 405;
        body = new JSONObject().put("error", "POST only").toString();
      } else {
        String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (list) {
          list.put(new JSONObject(posted));
          body = new JSONObject().put("list", list).toString();
        }
      }
    } catch (JSONException e) {
      code = 400;
      body = "{\"error\":\"not a JSON object\"}";
    }
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
