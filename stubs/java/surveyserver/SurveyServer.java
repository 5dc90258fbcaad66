/*
 * Stand-in for the Skill Survey server, which can't be had here: a small working replacement on
 * the JDK's HTTP server and Gson. It reads its users, surveys and the survey form's option lists
 * from a data file (stubs/survey-data.json), checks logins, lists surveys, serves the option
 * lists, keeps submitted surveys in memory with a survey-taken id, and lists a user's own.
 * Every call is a POST with a JSON body and answers JSON with error_code "200" on success.
 */
package surveyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class SurveyServer {
    private final JsonObject data;
    private final List<JsonObject> submittedSurveys = new ArrayList<>();
    private final HttpServer server;

    /** Starts serving on the given port of this machine's loopback address; 0 takes a free one. */
    public SurveyServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        route("/login", this::login);
        route("/list_survey", this::listSurvey);
        route("/dropdown_list", this::dropDownList);
        route("/submit_survey", this::submitSurvey);
        route("/my_completed_survey", this::myCompletedSurvey);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String path, Function<JsonObject, JsonObject> handler) {
        server.createContext(path, exchange -> {
            JsonObject request = JsonParser.parseReader(
                    new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            byte[] body;
            synchronized (this) {
                body = handler.apply(request).toString().getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    private JsonObject login(JsonObject request) {
        JsonObject user = find("users", "email", field(request, "email"));
        if (user == null || !field(user, "password").equals(field(request, "password"))) {
            return reply("401", "The email or password is wrong");
        }
        JsonObject response = reply("200", "Welcome, " + field(user, "name"));
        for (String key : new String[]{"id", "name", "email"}) {
            response.add(key, user.get(key));
        }
        return response;
    }

    /** survey_id "0" asks for every survey. */
    private JsonObject listSurvey(JsonObject request) {
        String surveyId = field(request, "survey_id");
        JsonArray surveys = new JsonArray();
        for (JsonElement survey : data.getAsJsonArray("surveys")) {
            if (surveyId.equals("0") || field(survey.getAsJsonObject(), "id").equals(surveyId)) {
                surveys.add(survey);
            }
        }
        if (surveys.isEmpty()) {
            return reply("404", "No survey found");
        }
        JsonObject response = reply("200", surveys.size() + " surveys found");
        response.add("data", surveys);
        return response;
    }

    private JsonObject dropDownList(JsonObject request) {
        if (find("surveys", "id", field(request, "survey_id")) == null) {
            return reply("404", "No such survey");
        }
        JsonObject response = reply("200", "Option lists found");
        for (Map.Entry<String, JsonElement> list : data.getAsJsonObject("option_lists").entrySet()) {
            response.add(list.getKey(), list.getValue());
        }
        return response;
    }

    private JsonObject submitSurvey(JsonObject request) {
        if (find("users", "id", field(request, "user_id")) == null) {
            return reply("404", "No such user");
        }
        if (find("surveys", "id", field(request, "survey_id")) == null) {
            return reply("404", "No such survey");
        }
        String surveyTakenId = String.valueOf(submittedSurveys.size() + 1);
        JsonObject survey = request.deepCopy();
        survey.addProperty("survey_taken_id", surveyTakenId);
        submittedSurveys.add(survey);
        JsonObject response = reply("200", "Survey submitted");
        response.addProperty("survey_taken_id", surveyTakenId);
        return response;
    }

    private JsonObject myCompletedSurvey(JsonObject request) {
        String userId = field(request, "user_id");
        if (find("users", "id", userId) == null) {
            return reply("404", "No such user");
        }
        JsonArray surveys = new JsonArray();
        for (JsonObject survey : submittedSurveys) {
            if (field(survey, "user_id").equals(userId)) {
                surveys.add(survey);
            }
        }
        JsonObject response = reply("200", surveys.size() + " completed surveys");
        response.add("data", surveys);
        return response;
    }

    /** The entry of the data file's list whose key holds the value, or null. */
    private JsonObject find(String list, String key, String value) {
        for (JsonElement entry : data.getAsJsonArray(list)) {
            if (field(entry.getAsJsonObject(), key).equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** A string member, or "" when it is missing or null. */
    private static String field(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(String errorCode, String errorMessage) {
        JsonObject response = new JsonObject();
        response.addProperty("error_code", errorCode);
        response.addProperty("error_message", errorMessage);
        return response;
    }

    /** Arguments: the port (8080 when left out) and the data file (stubs/survey-data.json). */
    public static void main(String[] args) throws IOException {
        SurveyServer server = new SurveyServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/survey-data.json"));
        System.out.println("Survey server listening on port " + server.getPort());
    }
}
