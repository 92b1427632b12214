// Stand-in for the sales status service that purchasestatus asks (salesservice/service.asmx/GetLastStatus),
// not the real service: contracts are held in memory and each one is sent back as a ContractStatus XML document.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Purchase contracts by contract number, each with the owner's national code and its status fields. */
public final class SalesStatusData {
    private static final class Contract {
        String nationalCode;
        final Map<String, String> fields = new LinkedHashMap<>();
    }

    private final Map<String, Contract> contracts = new LinkedHashMap<>();
    private final List<String> lookups = new ArrayList<>();

    /**
     * Adds or replaces a contract. Field names become XML element names, in order; purchasestatus translates the
     * names it knows (Name, VehicleFarsiName, RegDate, ApproveDate, VehiclePrice, ContractStatusString, SumPayment,
     * ...), shows amounts ending in ".0000" as whole numbers and removes "__/__/__" from dates.
     */
    public synchronized void addContract(String contractNo, String nationalCode, Map<String, String> fields) {
        Contract c = new Contract();
        c.nationalCode = nationalCode.trim();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().matches("[A-Za-z_][A-Za-z0-9_]*")) throw new IllegalArgumentException("field name " + e.getKey());
            c.fields.put(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        contracts.put(contractNo.trim(), c);
    }

    /** A copy of a contract's fields, or null. */
    public synchronized Map<String, String> contract(String contractNo) {
        Contract c = contracts.get(contractNo.trim());
        return c == null ? null : new LinkedHashMap<>(c.fields);
    }

    /** Every GetLastStatus call as "ContractNo/NationalCode -> found|unknown", oldest first. */
    public synchronized List<String> lookups() {
        return new ArrayList<>(lookups);
    }

    /**
     * GetLastStatus(ContractNo, NationalCode): the contract as
     * {@code <ContractStatus xmlns="http://tempuri.org/"><Name>..</Name>...</ContractStatus>}; an unknown contract or
     * a national code that doesn't match gets HTTP 500, which purchasestatus shows as its failure toast.
     */
    synchronized StandInServer.Reply getLastStatus(Map<String, String> p) {
        String no = p.getOrDefault("ContractNo", "").trim(), code = p.getOrDefault("NationalCode", "").trim();
        Contract c = contracts.get(no);
        boolean found = c != null && c.nationalCode.equals(code);
        lookups.add(no + "/" + code + " -> " + (found ? "found" : "unknown"));
        if (!found) return StandInServer.Reply.of(500, "text/plain; charset=utf-8", "Contract not found");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<ContractStatus xmlns=\"http://tempuri.org/\">");
        for (Map.Entry<String, String> e : c.fields.entrySet()) {
            sb.append('<').append(e.getKey()).append('>').append(StandInServer.xmlEscape(e.getValue()))
              .append("</").append(e.getKey()).append('>');
        }
        sb.append("</ContractStatus>");
        return StandInServer.Reply.of(200, "text/xml; charset=utf-8", sb.toString());
    }
}
