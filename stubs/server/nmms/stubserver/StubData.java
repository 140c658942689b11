package nmms.stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in (see StubServer): its data, read from stubs/data/nmms-data.json
 * (fictional users, villages, works, muster rolls, workers), and what the app uploads, kept in
 * memory for as long as the server runs.
 */
final class StubData {

    static final class User {
        String userId, password, roleCode, mobileNumber, key;
        String stateCode, stateName, districtCode, districtName, blockCode, blockName, panchayatCode, panchayatName;
        boolean authorised;
    }

    static final class Village {
        String villageCode, villageName, villageNameLocal, panchayatCode;
    }

    static final class Work {
        String workCode, workName, panchayatCode, latitude, longitude;
    }

    static final class MusterRoll {
        String msrNo, workCode, exempted;
        int fromOffsetDays, days;
        /** [job card (reg no), applicant no] of each worker. */
        List<List<String>> workers = new ArrayList<>();

        LocalDate from(LocalDate today) {
            return today.plusDays(fromOffsetDays);
        }

        LocalDate to(LocalDate today) {
            return from(today).plusDays(days - 1);
        }

        boolean has(String regNo, String applicantNo) {
            for (List<String> worker : workers)
                if (worker.get(0).equals(regNo) && worker.get(1).equals(applicantNo)) return true;
            return false;
        }
    }

    static final class Worker {
        String regNo, applicantNo, name, gender, dob, age, disabled, groupId, villageCode, uid, token;
        /** Base64 PNG. */
        String photo;
        /** The photo reference of the master data names the object storage: the app then asks getApplicantEkycPhoto. */
        boolean photoInObjectStorage;
        /** Set by storeApplicantEkycData. */
        String ekycDone = "N", embedding = "", ekycTransaction = "";
    }

    /** One uploaded morning row (uploadAttendanceMorning / uploadExemptedAttendanceMorning). */
    static final class MorningRow {
        String userId, workCode, msrNo, attendanceDate, jobCard, applicantNo, name, dayAtt;
        int dayNo;
    }

    /** One uploaded afternoon photo (uploadAttendanceAfternoon). */
    static final class AfternoonRow {
        String userId, workCode, msrNo, attendanceDate, uploadTime, groupPic;
    }

    List<User> users = new ArrayList<>();
    List<Village> villages = new ArrayList<>();
    List<Work> works = new ArrayList<>();
    List<MusterRoll> musterRolls = new ArrayList<>();
    List<Worker> workers = new ArrayList<>();

    final transient List<MorningRow> morningRows = new ArrayList<>();
    final transient List<AfternoonRow> afternoonRows = new ArrayList<>();

    static StubData load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, StubData.class);
        }
    }

    User user(String userId) {
        for (User user : users) if (user.userId.equals(userId)) return user;
        return null;
    }

    Work work(String workCode) {
        for (Work work : works) if (work.workCode.equals(workCode)) return work;
        return null;
    }

    MusterRoll musterRoll(String workCode, String msrNo) {
        for (MusterRoll roll : musterRolls)
            if (roll.workCode.equals(workCode) && roll.msrNo.equals(msrNo)) return roll;
        return null;
    }

    Worker worker(String regNo, String applicantNo) {
        for (Worker worker : workers)
            if (worker.regNo.equals(regNo) && worker.applicantNo.equals(applicantNo)) return worker;
        return null;
    }

    /** The muster rolls of the works of a panchayat. */
    List<MusterRoll> musterRollsOfPanchayat(String panchayatCode) {
        List<MusterRoll> result = new ArrayList<>();
        for (MusterRoll roll : musterRolls) {
            Work work = work(roll.workCode);
            if (work != null && work.panchayatCode.equals(panchayatCode)) result.add(roll);
        }
        return result;
    }
}
