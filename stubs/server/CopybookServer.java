// Replacement for the app's server, which can't be had: Url's paths and the images of IMAGE_DIR, named
// URL-encoded "calligrapher-n.png". Run: java stubs/server/CopybookServer.java PORT [IMAGE_DIR]
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class CopybookServer {
    /** The last code sent to each phone. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        File images = new File(args.length > 1 ? args[1] : "stubs/server/images");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] field = pair.split("=", 2);
                if (field.length == 2) form.put(field[0], URLDecoder.decode(field[1], UTF_8));
            }
            String phone = form.getOrDefault("phone", ""), answer = null;
            if (path.endsWith("/sms")) {
                codes.put(phone, String.valueOf(100000 + new Random().nextInt(900000)));
                System.out.println("SMS to " + phone + ": " + codes.get(phone));
                answer = "{\"code\":200,\"msg\":\"验证码已发送\"}";
            } else if (path.endsWith("/mobile-login")) {
                answer = form.getOrDefault("code", "").equals(codes.get(phone))
                        ? "{\"code\":200,\"msg\":\"登录成功\"}" : "{\"code\":400,\"msg\":\"验证码错误\"}";
            } else if (path.endsWith("/calligraphy")) {
                StringJoiner photos = new StringJoiner(",", "[", "]");
                for (String name : images.list()) {
                    if (URLDecoder.decode(name, UTF_8).startsWith(form.get("name") + "-")) {
                        photos.add("{\"url\":\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/" + name + "\"}");
                    }
                }
                answer = photos.toString();
            }
            File image = new File(images, path.substring(path.lastIndexOf('/') + 1));
            byte[] body = answer != null ? answer.getBytes(UTF_8) : image.isFile() ? Files.readAllBytes(image.toPath()) : new byte[0];
            exchange.sendResponseHeaders(answer != null || image.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
