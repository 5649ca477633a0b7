package com.renlanex.khmertv;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * Watches one top-level node of the Firebase Realtime Database and passes every change or
 * cancellation to the given callback.
 */
public class WebService {
    private WebServiceInterface.webseviceInterface mWebInterface;
    private String firebaseMainKey,getFirebaseSubKey;

    public WebService(WebServiceInterface.webseviceInterface webInterface,String firebaseMainKey,String getFirebaseSubKey) {
        this.mWebInterface = webInterface;
        this.firebaseMainKey = firebaseMainKey;
        this.getFirebaseSubKey = getFirebaseSubKey;
    }

    public void getWebServiceResponse() {
        // The listener is never removed, so each call adds another one, and the callback fires now
        // and again on every later change.
        FirebaseDatabase.getInstance().getReference().child(firebaseMainKey).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mWebInterface.onDataSuccess(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                mWebInterface.onDataError(databaseError);
            }
        });
    }
}
