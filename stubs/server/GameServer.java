// Stand-in for the game's server, which is not rebuilt here: on 127.0.0.1:8080 it names the ad platform.
// Run: java stubs/server/GameServer.java finger
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

public class GameServer {
    public static String platform, code = "1";

    public static void main(String[] args) throws Exception {
        platform = args[0];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/api/eliminate/login/getPlatform", exchange -> {
            byte[] body = ("{\"code\":\"" + code + "\",\"data\":{\"ADplatform\":\"" + platform + "\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
