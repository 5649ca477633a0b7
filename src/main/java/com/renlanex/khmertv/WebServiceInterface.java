/*
 * Callback pair through which WebService hands over a database snapshot or an error.
 */
package com.renlanex.khmertv;

import com.google.firebase.database.DataSnapshot;

public class WebServiceInterface {
    public interface webseviceInterface {
        public void onDataSuccess(DataSnapshot dataSnapshot);
        public void onDataError(Object object);
    }
}
