// Stand-in for the game's reward server (the game's own server, not here): it listens for HTTPS on 127.0.0.1:33364, reads
// the POSTed form and answers the reward that its table holds for that gameid and idx, paying it once (asked
// again, it answers 0), and 0 for one that it doesn't hold. The console's table is stubs/rewards.txt.
package com.evvolia.bricksbreakerking2;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

public class RewardServer {
    // table: "gameid idx" to the amount
    // its certificate, for reward.example, is the JVM's key store (javax.net.ssl.keyStore, stubs/reward.p12)
    public static HttpServer start(Map<String, Integer> table) throws Exception {
        Map<String, Integer> unpaid = new ConcurrentHashMap<>(table);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 33364), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/GameData/GameReward.aspx", exchange -> {
            Map<String, String> form = new HashMap<>();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2)
                    form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
            Integer amount = unpaid.remove(form.get("gameid") + " " + form.get("idx"));
            byte[] answer = String.valueOf(amount == null ? 0 : amount).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }

    // lines "gameid idx amount"; # starts a comment
    public static Map<String, Integer> load(Path file) throws IOException {
        Map<String, Integer> table = new HashMap<>();
        for (String line : Files.readAllLines(file)) {
            String[] field = line.trim().split("\\s+");
            if (field.length == 3 && !field[0].startsWith("#"))
                table.put(field[0] + " " + field[1], Integer.parseInt(field[2]));
        }
        return table;
    }
}
