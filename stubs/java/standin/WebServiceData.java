// Stand-in for the app's web service (webservice.asmx/<name> under main._swebserviceurl), not the real server.
// It keeps its data in memory, changes it on each call, and replies in the exact shapes the app's code parses.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Data and handlers of the app's web service. Rows are maps whose keys are named after cpublic's struct fields,
 * so the values GetAll sends can be stored by cpublic's add and update helpers. Every insert or change stamps the
 * row's date field (AddDate, LastUpdate or LastUpdaste) with a strictly increasing millisecond time; GetAll returns
 * the rows whose stamp is later than the date sent for their group.
 */
public final class WebServiceData {
    /** Table names for {@link #addRow}, {@link #update}, {@link #rows}. */
    public static final String NEWS = "news", AGENTS = "agents", FAQ = "faq", CARS = "cars",
            QUESTIONS = "questions", POLLS = "polls", COMMENTS = "comments", PERSONS = "persons";

    private static final class Table {
        final String dateField;
        final Map<String, Object> template;
        final TreeMap<Integer, Map<String, Object>> rows = new TreeMap<>();
        int nextId = 1;

        Table(String dateField, Object... keyValues) {
            this.dateField = dateField;
            this.template = new LinkedHashMap<>();
            for (int i = 0; i < keyValues.length; i += 2) template.put((String) keyValues[i], keyValues[i + 1]);
        }
    }

    private static final class History {
        String mobile;
        final List<String[]> rows = new ArrayList<>();
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();
    private final List<Map<String, Object>> garage = new ArrayList<>();
    private final Map<Integer, int[]> votes = new HashMap<>();
    private final Map<String, History> histories = new LinkedHashMap<>();
    private final Map<Integer, String> models = new LinkedHashMap<>();
    private final List<Map<String, Object>> cities = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> services = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> dealers = new LinkedHashMap<>();
    private final Map<Integer, TreeMap<String, Integer>> capacity = new HashMap<>();
    private final List<Map<String, Object>> reservations = new ArrayList<>();
    private int nextGarageId = 1;
    private int nextReservation = 700001;
    private long lastTick;

    public WebServiceData() {
        tables.put(NEWS, new Table("AddDate", "ID", 0, "Title", "", "Body", "", "Link", "", "AddDate", 0L));
        tables.put(AGENTS, new Table("LastUpdate", "ID", 0, "Code", "", "Name", "", "City", "", "AgentType", 1,
                "Address", "", "Phone", "", "Fax", "", "Lat", 0.0, "Lon", 0.0, "Status", 1, "State", "",
                "PostalCode", "", "LastUpdate", 0L, "IsSelected", 0));
        tables.put(FAQ, new Table("LastUpdaste", "ID", 0, "Q", "", "A", "", "Cat", "", "LastUpdaste", 0L));
        tables.put(CARS, new Table("AddDate", "ID", 0, "Title", "", "Year", 0, "Tip", "", "Company", "", "Dim", "",
                "Weight", "", "FuelTank", 0, "MotorType", "", "MotorValue", "", "MotorPower", "", "Torque", "",
                "GearBox", "", "FuelConsume", "", "Award", "", "MaxSpeed", 0, "Desc", "", "AddDate", 0L,
                "Status", 1, "Liked", 0));
        // The owner's own questions: Cat holds the asking person's id (cpublic._addmyfaq stores Cat as UserID).
        tables.put(QUESTIONS, new Table("LastUpdaste", "ID", 0, "Q", "", "A", "", "Cat", "", "LastUpdaste", 0L));
        // Questions is not the last key, so no row text ends in "]}" (carregistration's string surgery).
        tables.put(POLLS, new Table("AddDate", "ID", 0, "Title", "", "Questions", List.of(), "Status", 1,
                "Level", 0, "AddDate", 0L, "ExpireDate", 0L));
        tables.put(COMMENTS, new Table("AddDate", "ID", 0, "Comment", "", "Status", 1, "AddDate", 0L,
                "Person_id", 0, "City", "", "ProfileImage", "", "Alias", "", "Name", ""));
        tables.put(PERSONS, new Table("Changed", "ID", 0, "Name", "", "Email", "", "Tel", "", "V_Number", "",
                "Device_id", "", "Bime", "", "Verify", 0, "Changed", 0L));
    }

    // ------------------------------------------------------------------ generic rows

    /** Adds a row to a table; missing fields get defaults, "ID" is taken from the fields or assigned. Returns the id. */
    public synchronized int addRow(String table, Map<String, ?> fields) {
        Table t = table(table);
        Map<String, Object> row = new LinkedHashMap<>(t.template);
        for (Map.Entry<String, ?> e : fields.entrySet()) row.put(e.getKey(), coerce(t.template.get(e.getKey()), e.getValue()));
        int id = fields.containsKey("ID") ? (Integer) row.get("ID") : t.nextId;
        t.nextId = Math.max(t.nextId, id + 1);
        row.put("ID", id);
        row.put(t.dateField, tick());
        t.rows.put(id, row);
        return id;
    }

    /** Changes one field of a row and stamps it as changed, so the next GetAll sends it again. */
    public synchronized void update(String table, int id, String field, Object value) {
        Table t = table(table);
        Map<String, Object> row = existing(t, table, id);
        row.put(field, coerce(t.template.get(field), value));
        row.put(t.dateField, tick());
    }

    /** Copies of a table's rows, by id. */
    public synchronized List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table).rows.values()) out.add(new LinkedHashMap<>(r));
        return out;
    }

    // ------------------------------------------------------------------ seed helpers by kind

    public synchronized int addAgent(String code, String name, int type, String state, String city,
                                     String address, String phone, double lat, double lon) {
        return addRow(AGENTS, Map.of("Code", code, "Name", name, "AgentType", type, "State", state, "City", city,
                "Address", address, "Phone", phone, "Lat", lat, "Lon", lon));
    }

    /** A catalogue car; set the other specs with {@link #update} or use {@link #addRow}. */
    public synchronized int addCar(String title, int year, String company) {
        return addRow(CARS, Map.of("Title", title, "Year", year, "Company", company));
    }

    public synchronized int addFaq(String cat, String question, String answer) {
        return addRow(FAQ, Map.of("Cat", cat, "Q", question, "A", answer));
    }

    public synchronized int addPoll(String title, String... options) {
        return addRow(POLLS, Map.of("Title", title, "Questions", List.of(options)));
    }

    public synchronized int addPerson(String name, String tel, String vin, boolean verified) {
        return addRow(PERSONS, Map.of("Name", name, "Tel", tel, "V_Number", vin.toUpperCase(), "Verify", verified ? 1 : 0));
    }

    // ------------------------------------------------------------------ persons and their questions

    public synchronized void setVerified(int id, boolean verified) {
        update(PERSONS, id, "Verify", verified ? 1 : 0);
    }

    /** Persons: ID, Name, Email, Tel, V_Number, Device_id, Bime, Verify (0/1), Changed. */
    public synchronized List<Map<String, Object>> persons() {
        return rows(PERSONS);
    }

    /** Stores an owner's question unanswered (what FAQ_Person_Insert does, without its checks). Returns its id. */
    public synchronized int askQuestion(int personId, String question) {
        return addRow(QUESTIONS, Map.of("Q", question, "A", "", "Cat", String.valueOf(personId)));
    }

    /** Answers an owner's question; GetAll group 4 then returns it to that owner. */
    public synchronized void answerQuestion(int id, String answer) {
        update(QUESTIONS, id, "A", answer);
    }

    /** The owners' questions: ID, Q, A, Cat (= person id), LastUpdaste. */
    public synchronized List<Map<String, Object>> questions() {
        return rows(QUESTIONS);
    }

    // ------------------------------------------------------------------ what the calls recorded

    /** Garage_Insert requests: ID, Received, then the posted fields (Person_id, Type, lat, Long, Date_G, ...). */
    public synchronized List<Map<String, Object>> garageRequests() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : garage) out.add(new LinkedHashMap<>(r));
        return out;
    }

    public synchronized List<Map<String, Object>> comments() {
        return rows(COMMENTS);
    }

    /** The car's like count (its Liked field), -1 for an unknown car. */
    public synchronized int likes(int carId) {
        Map<String, Object> car = table(CARS).rows.get(carId);
        return car == null ? -1 : (Integer) car.get("Liked");
    }

    /** Vote counts per option (index 0 = option 1); empty for an unknown poll. */
    public synchronized int[] votes(int pollId) {
        Map<String, Object> poll = table(POLLS).rows.get(pollId);
        if (poll == null) return new int[0];
        return voteCounts(pollId, poll).clone();
    }

    // ------------------------------------------------------------------ service history (Service_Report)

    /**
     * Adds rows to a car's service history. Each row is sent as Field0..FieldN-1; servicereport tells rows apart by
     * their size: 10 fields = visit summary (Field1 date, Field2..5 costs/discounts ending ".0000", Field6 total),
     * 3 = next service (Field1), 6 = service item (Field0 key, Field1 description, Field3 cost, Field5 centre).
     * An empty mobile matches any mobile.
     */
    public synchronized void addServiceHistory(String vin, String mobile, String[]... rows) {
        History h = histories.computeIfAbsent(vin.trim().toUpperCase(), k -> new History());
        h.mobile = mobile == null ? "" : mobile.trim();
        for (String[] r : rows) h.rows.add(r.clone());
    }

    // ------------------------------------------------------------------ appointment booking (Sales_*)

    public synchronized void addModel(int vehicleCode, String name) {
        models.put(vehicleCode, name);
    }

    public synchronized void addCity(int cityCode, String cityName, int subCountryCode, String subCountryName) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("CityCode", cityCode);
        c.put("CityName", cityName);
        c.put("SubCountryCode", subCountryCode);
        c.put("SubcountryName", subCountryName);
        cities.add(c);
    }

    public synchronized void addService(int serverCode, String serverName) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("UnitCode", 1);
        s.put("ServerCode", serverCode);
        s.put("IsForBooking", "True");
        s.put("ServerName", serverName);
        s.put("ColorCode", "#1E88E5");
        services.put(serverCode, s);
    }

    /** A dealer of a city; dealerNo must be numeric (the app parses it). Give it places with {@link #setCapacity}. */
    public synchronized void addDealer(int dealerCode, String dealerNo, String name, int cityCode, int subCountryCode,
                                       String address, String tel) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("DealerCode", dealerCode);
        d.put("DealerNo", dealerNo);
        d.put("DealerName", name);
        d.put("CityCode", cityCode);
        d.put("SubCountryCode", subCountryCode);
        d.put("Address", address);
        d.put("Tel", tel);
        dealers.put(dealerCode, d);
        capacity.computeIfAbsent(dealerCode, k -> new TreeMap<>());
    }

    /** Places left at a dealer on a Persian date such as "94/7/15" or "1394/07/15". */
    public synchronized void setCapacity(int dealerCode, String date, int places) {
        String key = dateKey(date);
        if (key == null || !dealers.containsKey(dealerCode)) throw new IllegalArgumentException(dealerCode + " " + date);
        capacity.get(dealerCode).put(key, places);
    }

    public synchronized int capacity(int dealerCode, String date) {
        TreeMap<String, Integer> c = capacity.get(dealerCode);
        String key = dateKey(date);
        return c == null || key == null ? 0 : c.getOrDefault(key, 0);
    }

    /** Bookings: Code (the reservation code), DealerCode, then the posted fields (CarModel, Vehicle, Name, ...). */
    public synchronized List<Map<String, Object>> reservations() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : reservations) out.add(new LinkedHashMap<>(r));
        return out;
    }

    // ------------------------------------------------------------------ the web methods

    /** Handles webservice.asmx/<name>; null for an unknown name. */
    public synchronized StandInServer.Reply handle(String name, Map<String, String> p) {
        return switch (name) {
            case "GetAll" -> getAll(p);
            case "Person_Insert_Extra" -> personInsert(p);
            case "Garage_Insert" -> garageInsert(p);
            case "Like" -> like(p);
            case "Comment_Insert" -> commentInsert(p);
            case "Vote" -> vote(p);
            case "Service_Report" -> serviceReport(p);
            case "FAQ_Person_Insert" -> questionInsert(p);
            case "Sales_GetAllModels" -> json(Json.write(modelList()));
            case "Sales_GetCities" -> json(Json.write(cities));
            case "Sales_GetAllServices" -> json(Json.write(services.values()));
            case "Sales_GetAgancyList" -> agencyList(p);
            case "Sales_GetSevenTimeSheet" -> sevenTimeSheet();
            case "Sales_CreateReservationNumber" -> reserve(p);
            default -> null;
        };
    }

    /** {"Json":["<news>","<agents>","<faq>","<cars>","<own questions>","<verify>","<polls>","<comments>"]}. */
    private StandInServer.Reply getAll(Map<String, String> p) {
        Set<Integer> owners = matchPersons(p.get("Vin_id"), p.get("Tel"));
        List<Object> groups = List.of(
                changedAfter(NEWS, since(p, "Date_News")),
                changedAfter(AGENTS, since(p, "Date_Agent")),
                changedAfter(FAQ, since(p, "Date_FAQ")),
                changedAfter(CARS, since(p, "Date_Car")),
                ownQuestions(owners, since(p, "Date_FAQ_Person")),
                verifications(owners),
                changedAfter(POLLS, since(p, "Date_Poll")),
                changedAfter(COMMENTS, since(p, "Date_Comment")));
        StringBuilder sb = new StringBuilder("{\"Json\":[");
        for (int i = 0; i < groups.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(Json.str(Json.write(groups.get(i))));
        }
        return json(sb.append("]}").toString());
    }

    private List<Map<String, Object>> changedAfter(String table, long since) {
        Table t = table(table);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t.rows.values()) if ((Long) r.get(t.dateField) > since) out.add(r);
        return out;
    }

    private List<Map<String, Object>> ownQuestions(Set<Integer> owners, long since) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : changedAfter(QUESTIONS, since)) {
            boolean answered = !((String) r.get("A")).trim().isEmpty();
            if (answered && owners.contains(toInt((String) r.get("Cat"), -1))) out.add(r);
        }
        return out;
    }

    private List<Map<String, Object>> verifications(Set<Integer> owners) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id : owners) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", id);
            v.put("Verify", table(PERSONS).rows.get(id).get("Verify"));
            out.add(v);
        }
        return out;
    }

    /** Persons whose VIN is in the comma list or whose phone equals tel ("0" = none sent). */
    private Set<Integer> matchPersons(String vinList, String tel) {
        Set<String> vins = new LinkedHashSet<>();
        for (String v : (vinList == null ? "" : vinList).split(",")) {
            v = v.trim().toUpperCase();
            if (!v.isEmpty() && !v.equals("0")) vins.add(v);
        }
        String t = tel == null ? "" : tel.trim();
        Set<Integer> out = new LinkedHashSet<>();
        for (Map<String, Object> r : table(PERSONS).rows.values()) {
            boolean byVin = vins.contains(((String) r.get("V_Number")).toUpperCase());
            boolean byTel = !t.isEmpty() && !t.equals("0") && t.equals(r.get("Tel"));
            if (byVin || byTel) out.add((Integer) r.get("ID"));
        }
        return out;
    }

    private StandInServer.Reply personInsert(Map<String, String> p) {
        String name = arg(p, "Name"), tel = arg(p, "Tel"), vin = arg(p, "V_Number").toUpperCase();
        if (name.isEmpty()) return code(0, "نام وارد نشده است");
        if (!tel.matches("\\d{11}")) return code(0, "شماره تلفن معتبر نیست");
        if (vin.length() != 17) return code(0, "شماره شاسی معتبر نیست");
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("Name", name);
        fields.put("Email", arg(p, "Email"));
        fields.put("Tel", tel);
        fields.put("V_Number", vin);
        fields.put("Device_id", arg(p, "Device_id"));
        fields.put("Bime", arg(p, "Bime"));
        for (Map<String, Object> r : table(PERSONS).rows.values()) {
            if (vin.equals(r.get("V_Number")) && tel.equals(r.get("Tel"))) {
                // The same owner and car again: keep the id and its verification, refresh the details.
                int id = (Integer) r.get("ID");
                for (Map.Entry<String, Object> e : fields.entrySet()) update(PERSONS, id, e.getKey(), e.getValue());
                return code(1, id);
            }
        }
        return code(1, addRow(PERSONS, fields));
    }

    /** The verified person posted as Person_id, or a refusal text in {@code why[0]}. */
    private Map<String, Object> verifiedPerson(Map<String, String> p, String[] why) {
        Map<String, Object> person = table(PERSONS).rows.get(toInt(arg(p, "Person_id"), -1));
        if (person == null) {
            why[0] = "کاربر شناخته نشد";
        } else if (!Integer.valueOf(1).equals(person.get("Verify"))) {
            why[0] = "حساب کاربری شما هنوز تایید نشده است";
            person = null;
        }
        return person;
    }

    private StandInServer.Reply garageInsert(Map<String, String> p) {
        String[] why = new String[1];
        if (verifiedPerson(p, why) == null) return code(0, why[0]);
        int type = toInt(arg(p, "Type"), -1);
        if (type == 2) {
            if (arg(p, "Date_G").isEmpty() || arg(p, "Time_G").isEmpty()) return code(0, "تاریخ یا ساعت درخواست معتبر نیست");
            String agent = arg(p, "Agent_id");
            if (!agent.isEmpty() && !agent.equals("0") && !agentCodeExists(agent)) return code(0, "نمایندگی انتخاب شده معتبر نیست");
        } else if (type == 3) {
            double lat = toDouble(arg(p, "lat")), lon = toDouble(arg(p, "Long"));
            if (Double.isNaN(lat) || Double.isNaN(lon) || (lat == 0 && lon == 0)) return code(0, "موقعیت خودرو معتبر نیست");
        } else {
            return code(0, "نوع درخواست معتبر نیست");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        int id = nextGarageId++;
        r.put("ID", id);
        r.put("Received", tick());
        r.putAll(p);
        garage.add(r);
        return code(1, id);
    }

    private boolean agentCodeExists(String code) {
        for (Map<String, Object> a : table(AGENTS).rows.values()) if (code.equals(a.get("Code"))) return true;
        return false;
    }

    private StandInServer.Reply like(Map<String, String> p) {
        int id = toInt(arg(p, "id"), -1);
        Map<String, Object> car = table(CARS).rows.get(id);
        if (car == null) return code(0, "خودرو پیدا نشد");
        int liked = (Integer) car.get("Liked") + 1;
        update(CARS, id, "Liked", liked);
        return code(1, liked);
    }

    /** compose parses this reply as XML: each element other than ContractStatus is shown as "name\ntext". */
    private StandInServer.Reply commentInsert(Map<String, String> p) {
        String[] why = new String[1];
        Map<String, Object> person = verifiedPerson(p, why);
        String text = arg(p, "Comment");
        if (person == null) return xmlResult("ContractStatus", 0, 0, why[0]);
        if (text.isEmpty()) return xmlResult("ContractStatus", 0, 0, "متن نظر وارد نشده است");
        int id = addRow(COMMENTS, Map.of("Comment", text, "Person_id", person.get("ID"), "Name", person.get("Name")));
        return xmlResult("ContractStatus", 1, id, "نظر شما ثبت شد");
    }

    private StandInServer.Reply vote(Map<String, String> p) {
        int pollId = toInt(arg(p, "V_id"), -1), option = toInt(arg(p, "P_id"), -1);
        Map<String, Object> poll = table(POLLS).rows.get(pollId);
        if (poll == null) return code(0, "نظرسنجی پیدا نشد");
        if (!Integer.valueOf(1).equals(poll.get("Status"))) return code(2, "این نظرسنجی بسته شده است");
        int[] counts = voteCounts(pollId, poll);
        if (option < 1 || option > counts.length) return code(3, "گزینه انتخاب شده معتبر نیست");
        counts[option - 1]++;
        return code(1, counts[option - 1]);
    }

    private int[] voteCounts(int pollId, Map<String, Object> poll) {
        int n = ((List<?>) poll.get("Questions")).size();
        int[] counts = votes.get(pollId);
        if (counts == null || counts.length != n) {
            int[] grown = new int[n];
            if (counts != null) System.arraycopy(counts, 0, grown, 0, Math.min(n, counts.length));
            votes.put(pollId, counts = grown);
        }
        return counts;
    }

    /** {"Code":0,"Text":"","Json":["[{Field0..Field9}]","[{Field0..Field2}]","[{Field0..Field5},...]"]}. */
    private StandInServer.Reply serviceReport(Map<String, String> p) {
        History h = histories.get(arg(p, "Vin_Number").toUpperCase());
        String mobile = arg(p, "Mob");
        if (h == null || (!h.mobile.isEmpty() && !h.mobile.equals(mobile))) {
            return json("{\"Code\":1,\"Text\":" + Json.str("خودرو پیدا نشد") + ",\"Json\":[]}");
        }
        Map<Integer, List<Map<String, String>>> bySize = new LinkedHashMap<>();
        for (String[] r : h.rows) {
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < r.length; i++) row.put("Field" + i, r[i]);
            bySize.computeIfAbsent(r.length, k -> new ArrayList<>()).add(row);
        }
        List<String> groups = new ArrayList<>();
        for (List<Map<String, String>> g : bySize.values()) groups.add(Json.write(g));
        return json("{\"Code\":0,\"Text\":\"\",\"Json\":" + Json.write(groups) + "}");
    }

    private StandInServer.Reply questionInsert(Map<String, String> p) {
        String[] why = new String[1];
        Map<String, Object> person = verifiedPerson(p, why);
        if (person == null) return code(0, why[0]);
        String q = arg(p, "Question");
        if (q.isEmpty()) return code(0, "متن سوال وارد نشده است");
        return code(1, askQuestion((Integer) person.get("ID"), q));
    }

    private List<Map<String, Object>> modelList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> m : models.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("vehiclecode", m.getKey());
            row.put("VehicleFarsiName", m.getValue());
            out.add(row);
        }
        return out;
    }

    /** Dealers of the city (and province) with places left on Date; exactly "[]" when none. */
    private StandInServer.Reply agencyList(Map<String, String> p) {
        int city = toInt(arg(p, "CityCode"), -1), province = toInt(arg(p, "SubCountryCode"), 0);
        String key = dateKey(arg(p, "Date"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : dealers.values()) {
            int left = key == null ? 0 : capacity.get(d.get("DealerCode")).getOrDefault(key, 0);
            boolean sameCity = d.get("CityCode").equals(city) && (province == 0 || d.get("SubCountryCode").equals(province));
            if (sameCity && left > 0) out.add(agencyRow(d, left));
        }
        return json(Json.write(out));
    }

    private static Map<String, Object> agencyRow(Map<String, Object> d, int left) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("DealerCode", d.get("DealerCode"));
        r.put("DealerNo", d.get("DealerNo"));
        r.put("DealerName", d.get("DealerName"));
        r.put("CityCode", d.get("CityCode"));
        r.put("Address", d.get("Address"));
        r.put("Tel", d.get("Tel"));
        r.put("Fax", "");
        r.put("RemainCapacity", left);
        r.put("OrderCredit", 0);
        r.put("GaurantyCredit", 0);
        r.put("GradeCode", 1);
        r.put("RequestOrderCredit", 0);
        r.put("CompanyIsOwner", "False");
        r.put("Description", "");
        r.put("ManagerName", "");
        r.put("IsActive", "True");
        r.put("Activity", "");
        r.put("IsOldCode", "False");
        r.put("EMail", "");
        r.put("StartDate", "");
        r.put("EconomicCode", "");
        return r;
    }

    /** Up to seven dates with places left at any dealer: [{"ActivityDate1":"1394/07/15","ActivityDate":"94/7/15"}]. */
    private StandInServer.Reply sevenTimeSheet() {
        TreeMap<String, Integer> open = new TreeMap<>();
        for (TreeMap<String, Integer> c : capacity.values()) {
            c.forEach((k, v) -> { if (v > 0) open.merge(k, v, Integer::sum); });
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String key : open.keySet()) {
            if (out.size() == 7) break;
            String[] a = key.split("/");
            int y = Integer.parseInt(a[0]), m = Integer.parseInt(a[1]), d = Integer.parseInt(a[2]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("ActivityDate1", String.format("%04d/%02d/%02d", (y < 50 ? 1400 : 1300) + y, m, d));
            row.put("ActivityDate", y + "/" + m + "/" + d);
            out.add(row);
        }
        return json(Json.write(out));
    }

    /** Books one place: the new reservation code as plain text, "-2" unknown VIN or model, "-1" can't book. */
    private StandInServer.Reply reserve(Map<String, String> p) {
        String vin = arg(p, "Vehicle").toUpperCase();
        if (!models.containsKey(toInt(arg(p, "CarModel"), -1)) || !vinKnown(vin)) return text("-2");
        Map<String, Object> dealer = null;
        double agency = toDouble(arg(p, "AgencyCode"));
        for (Map<String, Object> d : dealers.values()) if (toDouble((String) d.get("DealerNo")) == agency) dealer = d;
        String key = dateKey(arg(p, "SevenDate"));
        boolean formOk = !arg(p, "Name").isEmpty() && !arg(p, "Family").isEmpty() && !arg(p, "Tel").isEmpty()
                && !arg(p, "SevenTime").isEmpty() && services.containsKey(toInt(arg(p, "Service"), -1));
        if (dealer == null || key == null || !formOk) return text("-1");
        TreeMap<String, Integer> c = capacity.get(dealer.get("DealerCode"));
        int left = c.getOrDefault(key, 0);
        if (left <= 0) return text("-1");
        c.put(key, left - 1);
        String code = String.valueOf(nextReservation++);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Code", code);
        r.put("DealerCode", dealer.get("DealerCode"));
        r.putAll(p);
        reservations.add(r);
        return text(code);
    }

    private boolean vinKnown(String vin) {
        if (vin.isEmpty()) return false;
        if (histories.containsKey(vin)) return true;
        for (Map<String, Object> r : table(PERSONS).rows.values()) if (vin.equals(r.get("V_Number"))) return true;
        return false;
    }

    // ------------------------------------------------------------------ helpers

    private Table table(String name) {
        Table t = tables.get(name);
        if (t == null) throw new IllegalArgumentException("no table " + name);
        return t;
    }

    private static Map<String, Object> existing(Table t, String table, int id) {
        Map<String, Object> row = t.rows.get(id);
        if (row == null) throw new IllegalArgumentException("no row " + id + " in " + table);
        return row;
    }

    /** Strictly increasing millisecond time, so two changes never share a stamp. */
    private long tick() {
        lastTick = Math.max(System.currentTimeMillis(), lastTick + 1);
        return lastTick;
    }

    /** Converts a value to the type of the template's default (seed numbers arrive as Long or Double). */
    private static Object coerce(Object template, Object v) {
        if (v == null) return template;
        if (template instanceof Integer) return v instanceof Number n ? n.intValue() : (int) Double.parseDouble(v.toString().trim());
        if (template instanceof Long) return v instanceof Number n ? n.longValue() : (long) Double.parseDouble(v.toString().trim());
        if (template instanceof Double) return v instanceof Number n ? n.doubleValue() : Double.parseDouble(v.toString().trim());
        if (template instanceof String) return v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : v.toString();
        if (template instanceof List) {
            List<String> out = new ArrayList<>();
            if (v instanceof List<?> l) for (Object o : l) out.add(String.valueOf(o));
            else for (String s : v.toString().split(";")) out.add(s);
            return out;
        }
        return v;
    }

    /** A Persian date "yy/m/d" or "yyyy/mm/dd" as a sortable key "yy/mm/dd"; null if it isn't one. */
    static String dateKey(String date) {
        String[] a = date == null ? new String[0] : date.trim().replace('-', '/').split("/");
        if (a.length != 3) return null;
        try {
            int y = Integer.parseInt(a[0].trim()) % 100, m = Integer.parseInt(a[1].trim()), d = Integer.parseInt(a[2].trim());
            if (m < 1 || m > 12 || d < 1 || d > 31) return null;
            return String.format("%02d/%02d/%02d", y, m, d);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long since(Map<String, String> p, String key) {
        double d = toDouble(arg(p, key));
        return Double.isNaN(d) ? 0 : (long) d;
    }

    private static String arg(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private static int toInt(String s, int fallback) {
        double d = toDouble(s);
        return Double.isNaN(d) ? fallback : (int) d;
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** {"Code":n,"Text":text} with Code a JSON number and Text a number or a string. */
    private static StandInServer.Reply code(int code, Object text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Code", code);
        m.put("Text", text);
        return json(Json.write(m));
    }

    /** The Result element inside a root element (compose reads a ContractStatus root). */
    private static StandInServer.Reply xmlResult(String root, int code, int id, String text) {
        String result = "<Result Code=\"" + code + "\" id=\"" + id + "\">" + StandInServer.xmlEscape(text) + "</Result>";
        return StandInServer.Reply.of(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<" + root + ">" + result + "</" + root + ">");
    }

    private static StandInServer.Reply json(String body) {
        return StandInServer.Reply.of(200, "application/json; charset=utf-8", body);
    }

    private static StandInServer.Reply text(String body) {
        return StandInServer.Reply.of(200, "text/plain; charset=utf-8", body);
    }
}
