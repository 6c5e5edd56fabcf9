/*
 * Each request parses its query string into a map, re-reads the fixed DATA with Gson and picks the
 * answer for its path. The answer is sent wrapped as error_code 0 plus result. An unknown path
 * still gets error_code 0, but with status 404 and an empty result.
 */
package api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Replacement for the web APIs that the network tools call, which can't be reached here: an HTTP
 * server on 127.0.0.1 that answers their four paths in the APIs' shapes, computed from its own
 * small data. The app goes to it with the system property api.base.url=http://127.0.0.1:PORT.
 */
public final class ApiServer {
    private static final String DATA = "{'soup': ['慢慢来，比较快。', '今天的汗水是明天的收获。'],"
            + "'jztk': [{'subject': '1', 'model': 'c1', 'id': '1', 'question': '雾天能见度小于50米时，最高时速是多少？', 'answer': '1',"
            + " 'item1': '20公里', 'item2': '30公里', 'item3': '40公里', 'item4': '50公里', 'explains': '不得超过20公里。', 'url': ''},"
            + "{'subject': '1', 'model': 'c1', 'id': '2', 'question': '肇事逃逸构成犯罪的，终生不得重新取得驾驶证。', 'answer': '1',"
            + " 'item1': '正确', 'item2': '错误', 'item3': '', 'item4': '', 'explains': '终生不得取得。', 'url': ''},"
            + "{'subject': '4', 'model': 'c1', 'id': '3', 'question': '夜间会车应在距对向来车多远改用近光灯？', 'answer': '3',"
            + " 'item1': '50米', 'item2': '100米', 'item3': '150米以外', 'item4': '200米', 'explains': '150米以外。', 'url': ''}],"
            + "'idioms': ['意气风发', '意味深长', '发扬光大', '长治久安'],"
            + "'nba': {'title': 'NBA赛程', 'matchs': [{'date': '12-14', 'week': '周一', 'list': ["
            + "{'time_start': '08:00', 'status_text': '已结束', 'team1': '湖人', 'team2': '勇士', 'team1_score': '112', 'team2_score': '108'},"
            + "{'time_start': '10:30', 'status_text': '已结束', 'team1': '热火', 'team2': '尼克斯', 'team1_score': '99', 'team2_score': '101'}]},"
            + "{'date': '12-15', 'week': '周二', 'list': ["
            + "{'time_start': '09:00', 'status_text': '未开赛', 'team1': '掘金', 'team2': '太阳', 'team1_score': '0', 'team2_score': '0'}]}]}}";
    private static final Random RANDOM = new Random();

    private ApiServer() {
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Starts the server on the given port of 127.0.0.1; 0 picks a free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Object result = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getRawQuery()));
            byte[] body = new Gson().toJson(Map.of("error_code", 0, "result", result == null ? "" : result)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(result == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    @SuppressWarnings("unchecked")
    private static Object answer(String path, Map<String, String> query) {
        Map<String, Object> data = new Gson().fromJson(DATA, Map.class);
        List<Object> list = new ArrayList<>();
        switch (path) {
            case "/fapig/soup/query":
                List<Object> sentences = (List<Object>) data.get("soup");
                return Map.of("text", sentences.get(RANDOM.nextInt(sentences.size())));
            case "/jztk/query":
                for (Map<String, Object> question : (List<Map<String, Object>>) data.get("jztk")) {
                    if (question.remove("subject").equals(query.get("subject")) & question.remove("model").equals(query.get("model"))) {
                        list.add(question);
                    }
                }
                if ("rand".equals(query.get("testType"))) {
                    Collections.shuffle(list, RANDOM);
                }
                return list;
            case "/idiomJie/query":
                String word = query.getOrDefault("wd", "");
                for (Object idiom : (List<Object>) data.get("idioms")) {
                    if (!word.isEmpty() && idiom.toString().startsWith(word)) {
                        list.add(idiom);
                    }
                }
                return Map.of("data", list, "last_word", word);
            case "/fapig/nba/query":
                return data.get("nba");
            default:
                return null;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        return query;
    }
}
