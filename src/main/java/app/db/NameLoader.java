/*
 * Builds lists of candidate names, each stored as a "name|gender" string, from two sources: a
 * bundled SQLCipher database filtered by region and search gender, and Firestore profiles sampled
 * by random index. loadMatchingNames drives the remote path. It reads the region's profile counter
 * through fetchProfileCounter, draws up to 50 distinct random profile ids, resolves each one with
 * queryProfileIndex, and keeps the entries close to the search age. Firestore results come back
 * through ResultHolder objects that callers read with get(). Each method logs an error and falls
 * back to a default instead of throwing.
 */
package app.db;

import app.billing.ResultCallback;
import app.concurrent.ResultHolder;
import app.firestore.ProfileIdListener;

import android.database.Cursor;
import android.util.Log;

import com.MainActivity;
import com.MyApplication;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.model.keep.MyAppData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public final class NameLoader {

    /**
     * Returns up to limitSize local names for the activity's region and search gender. If any step
     * throws, the names collected so far are returned, which may be an empty list.
     */
    public static ArrayList loadNamesFromDatabase(MainActivity activity, 
                                                  String password, 
                                                  int limitSize) {
        ArrayList names = new ArrayList<>();

        try {
            // For region "de" either German column qualifies. Otherwise the code is lower-cased
            // into a column name, so "FR" gives "country_fr is not null".
            String countryCondition = "de".equals(activity.regionCode)
                    ? "(country_de is not null or country_de_west is not null)" 
                    : "country_" + activity.regionCode.toLowerCase() + " is not null";

            MyAppData.Gender gender = activity.appData.getSearchGender();
            String genderCondition = "";

            // Any gender other than MALE or FEMALE, such as BOTH, adds no gender filter.
            if (MyAppData.Gender.MALE.equals(gender)) {
                genderCondition = "and gender like '%m%'";     
            } else  if (MyAppData.Gender.FEMALE.equals(gender)) {
                genderCondition = "and gender like '%f%'";
            }

            // The inner select samples ten times the limit at random, and the outer select keeps
            // the rows with the highest country_es. With limitSize 5, 50 random rows are drawn and
            // 5 are kept.
            String selectQuery = "select name, gender from " +
                    "(select * from names where " + countryCondition + 
                    " " + genderCondition + " order by random() limit " + 
                    (limitSize * 10) + ") order by country_es desc limit " + limitSize;

            // SQLCipher requires its native libraries to be loaded before any database is opened.
            SQLiteDatabase.loadLibs(activity);

            // DbAssetCopier is asked to copy the bundled asset to the app's database path before
            // every open.
            DbAssetCopier.copyDatabase(activity.getAssets()
                            .open("database.db"),
                    activity.getDatabasePath("database.db"));
            File databaseFile = activity.getDatabasePath("database.db");

            // The password is the SQLCipher key. The database is closed in the finally block even
            // if reading the cursor fails.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(databaseFile, password, null);
            try (Cursor c = db.rawQuery(selectQuery, null)) {
                while(c.moveToNext()) {
                    // A gender value containing an uppercase "F" becomes "f". Any other value
                    // becomes "m".
                    names.add(c.getString(0) + "|" + (c.getString(1).contains("F") ? "f" : "m"));
                }
            } finally {
                db.close();
            }
            
        } catch (Exception e) {
            Log.e("DatabaseUtils", String.valueOf(e.getMessage()));
        }

        return names;
    }

    /**
     * Finds at most one profile whose _index equals id. For any gender other than BOTH it also
     * filters on gender, using "m" for MALE and "f" otherwise. The result is set later by
     * ResultCallback. If building or starting the query throws, the holder is set to null at once,
     * and loadMatchingNames treats that as a miss.
     */
    public static ResultHolder<String> queryProfileIndex(FirebaseFirestore firestore,
                                                         String id,
                                                         MyAppData.Gender gender) {

        ResultHolder<String> holder = new ResultHolder<>();
        try {
            CollectionReference profiles = firestore.collection("profiles");

            Query query = profiles.whereEqualTo("_index", id);

            if (!MyAppData.Gender.BOTH.equals(gender)) {
                query = query.whereEqualTo("gender",
                        MyAppData.Gender.MALE.equals(gender) ? "m" : "f");
            }

            query.limit(1).get().addOnCompleteListener(new ResultCallback(12, holder, null));
        } catch (Exception e) {
            Log.e("DatabaseUtils", "Error querying firestore: ", e);
            holder.setResult(null);
        }

        return holder;
    }

    /**
     * Collects up to limitSize remote names whose age is within ten years of the search age.
     * Profiles outside that range are used only to fill the shortfall.
     */
    public static ResultHolder<List<String>> loadMatchingNames(MainActivity activity,
                                                               int limitSize) {

        ResultHolder<List<String>> holder = new ResultHolder<>();
        ArrayList<String> resultList = new ArrayList<>();

        try {
            String countryCode = activity.regionCode;

            int age = activity.appData.getSearchAge();

            // The bounds are inclusive. A search age of 30 accepts ages 20 to 40, so a profile
            // aged 41 becomes an alternative.
            int ageMin = age - 10;
            int ageMax = age + 10;

            // The counter is read with get() before sampling, because the counter bounds both the
            // random ids and the loop.
            long profileIdCounter = fetchProfileCounter(MyApplication.instance.firestore,
                    countryCode).get();

            ArrayList<String> randomProfiles     = new ArrayList<>();
            int maxKeys = 50;
            int triedKeys = 0;

            // triedKeys grows only when a new id is added, so a repeated draw is retried without
            // counting. A counter of 3 stops after 4 distinct ids.
            while(randomProfiles.size() < maxKeys && triedKeys <= profileIdCounter) {
                String id = countryCode + "_" + DbAssetCopier.randomBetween(0, (int) profileIdCounter);

                if (!randomProfiles.contains(id)) {
                    randomProfiles.add(id);
                    triedKeys++;
                }
            }

            ArrayList<String> alternatives = new ArrayList<>();

            for (String id: randomProfiles) {

                ResultHolder<String> result = queryProfileIndex(MyApplication.instance.firestore,
                        id, activity.appData.getSearchGender());

                String profileData = result.get();

                if (profileData == null) {
                    continue;
                }

                // profile data is "name|gender|age"
                String name = profileData.split("\\|")[0];
                String genderSymbol = profileData.split("\\|")[1];
                long profileAge = Long.parseLong(profileData.split("\\|")[2]);

                // Profiles with the user's own name are skipped.
                if (name.equals(activity.appData.getUserName())) {
                    continue;
                }

                String entry = name + "|" + genderSymbol;

                // Only entries already accepted are checked here, so an alternative can be added
                // to the alternatives list more than once.
                if (resultList.contains(entry)) {
                    continue;
                }

                if (profileAge < ageMin || profileAge > ageMax) {
                    alternatives.add(entry);
                } else {
                    resultList.add(entry);
                }

                if (resultList.size() >= limitSize) {
                    break;
                }
            }

            // The shortfall is filled from alternatives in the order they were found. With
            // limitSize 10 and 7 matches, the first 3 alternatives are appended.
            int collectedSize = limitSize - resultList.size();

            if (collectedSize > 0) {
                resultList.addAll(alternatives.size() > collectedSize ?
                        alternatives.subList(0, collectedSize) : alternatives);
            }

            holder.setResult(resultList);

        } catch (Exception e) {
            Log.e("DatabaseUtils", "Error querying firestore: ", e);
            // On failure the holder receives whatever was collected so far instead of null.
            holder.setResult(resultList);
        }

        return holder;
    }

    /**
     * Reads the "<country>_id" document in profileIds. ProfileIdListener receives 0 as the
     * fallback. The same 0 is set immediately if starting the read throws.
     */
    public static ResultHolder<Long> fetchProfileCounter(FirebaseFirestore firestore,
                                                         String country) {
        final long defaultValue = 0L;

        ResultHolder<Long> holder = new ResultHolder<>();
        try {
            firestore.collection("profileIds")
                    .document(country + "_id").get()
                    .addOnCompleteListener(new ProfileIdListener(holder, defaultValue));
        } catch (Exception e) {
            Log.e("DatabaseUtils", "Error querying firestore: ", e);
            holder.setResult(defaultValue);
        }

        return holder;
    }
}
