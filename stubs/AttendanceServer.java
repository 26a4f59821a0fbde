// Stand-in for the attendance app's PHP server, which can't be had here (not the real server): it
// keeps companies, users and attendance rows in memory and answers each script that the app
// calls (the last part of the path), with the parameter names the app sends and the replies it
// parses. It takes the literal space in "MOBILE APP/" and the "//" that some of url_all's paths
// have. Start: java stubs/AttendanceServer.java 8080
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttendanceServer {
    public final List<Map<String, String>> companies = new ArrayList<>();
    public final List<Map<String, String>> users = new ArrayList<>();
    public final List<Map<String, String>> rows = new ArrayList<>();

    public static void main(String[] args) throws IOException, InterruptedException {
        start(Integer.parseInt(args[0]));
        System.out.println("AttendanceServer on port " + args[0]);
        Thread.currentThread().join();
    }

    /** Listens on this machine's loopback address, on a daemon thread. */
    public static AttendanceServer start(int port) throws IOException {
        AttendanceServer server = new AttendanceServer();
        ServerSocket serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = serverSocket.accept();
                    new Thread(() -> server.serve(socket)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    void serve(Socket socket) {
        try (socket) {
            InputStream in = socket.getInputStream();
            // "POST /MOBILE APP/.../Add_Attendance.php HTTP/1.1": the path runs to the last space
            String requestLine = readLine(in);
            String path = requestLine.substring(requestLine.indexOf(' ') + 1, requestLine.lastIndexOf(' '));
            int length = 0;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            Map<String, String> params = new HashMap<>();
            // Volley ends the form with "&"
            for (String pair : new String(in.readNBytes(length), StandardCharsets.UTF_8).split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
            String reply = answer(path.substring(path.lastIndexOf('/') + 1), params);
            byte[] body = (reply == null ? "Not Found" : reply).getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(((reply == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                    + "\r\nContent-Type: text/html; charset=UTF-8\r\nContent-Length: " + body.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** The reply to one script, or null for a script the app's server does not have. */
    public synchronized String answer(String script, Map<String, String> p) {
        switch (script) {
            case "Company_verify.php":
                return find(companies, "company", p.get("Company_Name")).isEmpty() ? "no verify" : "verify";
            case "Add_company_Admin_User.php":
                users.add(record("id", String.valueOf(users.size() + 1), "User_Name", p.get("AdminName"),
                        "passwords", p.get("Password1"), "mobileno", p.get("mobile"), "company", p.get("CompanyName"),
                        "ADMIN_USER", p.get("ADMIN_USER"), "LAST_DATE_ATTENCE", ""));
                return "Add successfully";
            case "Add_company_Info.php":
                companies.add(record("company", p.get("CompanyName"), "mobileno", p.get("mobile"),
                        "totalday", p.get("totalday"), "holiday", p.get("holiday")));
                return "Add successfully";
            case "login_Form.php":
                return data(find(users, "User_Name", p.get("User_Name"), "passwords", p.get("passwords")));
            case "View_User_List_String_Coloum.php":
                return data(find(users, "User_Name", p.get("User_Name"), "company", p.get("COMPANYNAME")));
            case "View_User_LIST.php":
            case "summary2.php":
                return data(find(users, "company", p.get("COMPANYNAME")));
            case "UPDATE_LAST_DATE_ATTENDANCE.php":
                for (Map<String, String> user : find(users, "User_Name", p.get("User_Name"), "company", p.get("COMPANYNAME"))) {
                    user.put("LAST_DATE_ATTENCE", p.get("LAST_DATE"));
                }
                return "Update successfully";
            case "Add_Attendance.php":
                rows.add(record("id", String.valueOf(rows.size() + 1), "Date1", p.get("date1"), "User_Name", p.get("user_name"),
                        "mobileno", p.get("mobileno"), "Attendance", p.get("Attendance"), "Admin", p.get("Admin"),
                        "company", p.get("company")));
                return "Add successfully";
            case "VIEW_Attendance_Admin.php":
                return data(find(rows, "Admin", p.get("admin_chaked"), "company", p.get("COMPANYNAME")));
            case "VIEW_Attendance_User.php":
                return data(find(rows, "User_Name", p.get("User_Name"), "company", p.get("COMPANYNAME")));
            case "UPDATE_Attendance1.php":
                for (Map<String, String> row : find(rows, "id", p.get("id"), "company", p.get("COMPANYNAME"))) {
                    row.put("Admin", p.get("Admin"));
                }
                return "Update successfully";
            case "summary1.php":
                List<Map<String, String>> mine = find(rows, "User_Name", p.get("User_Name"), "company", p.get("COMPANYNAME"));
                return data(List.of(record("ATN_YES", count(mine, "Attendance", "YES"), "ATN_NO", count(mine, "Attendance", "NO"),
                        "ADMIN_YES", count(mine, "Admin", "YES"), "ADMIN_NO", count(mine, "Admin", "NO"))));
            default:
                return null;
        }
    }

    static Map<String, String> record(String... keysAndValues) {
        Map<String, String> record = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.put(keysAndValues[i], keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1]);
        }
        return record;
    }

    static List<Map<String, String>> find(List<Map<String, String>> records, String... keysAndValues) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> record : records) {
            boolean matches = true;
            for (int i = 0; i < keysAndValues.length; i += 2) {
                matches &= record.get(keysAndValues[i]).equals(keysAndValues[i + 1]);
            }
            if (matches) {
                found.add(record);
            }
        }
        return found;
    }

    static String count(List<Map<String, String>> records, String key, String value) {
        return String.valueOf(find(records, key, value).size());
    }

    /** {"success":"1","data":[...]}, success "0" when nothing was found. */
    static String data(List<Map<String, String>> records) {
        StringBuilder json = new StringBuilder("{\"success\":\"" + (records.isEmpty() ? "0" : "1") + "\",\"data\":[");
        for (Map<String, String> record : records) {
            json.append(json.charAt(json.length() - 1) == '[' ? "{" : ",{");
            for (Map.Entry<String, String> field : record.entrySet()) {
                json.append(json.charAt(json.length() - 1) == '{' ? "" : ",")
                        .append(quote(field.getKey())).append(':').append(quote(field.getValue()));
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }
}
