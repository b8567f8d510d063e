/*
 * Carries a user's email and points as strings for Firebase Realtime Database; the empty
 * constructor lets the database build instances when it reads them.
 */
package app.earn;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class PointsRecord {

    public String email;
    public String points;

    public PointsRecord() {
    }

    public PointsRecord(String id, String email, String points) {
        this.email = email;
        this.points = points;
    }

}
