/*
 * Subscribes to one child node of the Firebase Realtime Database root and forwards each snapshot
 * or cancellation to the callback given at construction. getWebServiceResponse must run before
 * removeWebServiceResponse, which needs the reference and listener it stores.
 */
package com.renlanex.khmertv;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class WebService {
    private WebServiceInterface.webseviceInterface mWebInterface;
    private String firebaseMainKey,firebaseSubKey;
    private DatabaseReference mReference;
    private ValueEventListener mListener;

    public WebService(WebServiceInterface.webseviceInterface webInterface,String firebaseMainKey,String firebaseSubKey) {
        this.mWebInterface = webInterface;
        this.firebaseMainKey = firebaseMainKey;
        this.firebaseSubKey = firebaseSubKey;
    }

    public void getWebServiceResponse() {
        // The callback fires now and again on every later change, until removeWebServiceResponse.
        mReference = FirebaseDatabase.getInstance().getReference().child(firebaseMainKey);
        mListener = mReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                mWebInterface.onDataSuccess(dataSnapshot);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The DatabaseError is passed on as the plain Object the interface accepts.
                mWebInterface.onDataError(databaseError);
            }
        });
    }

    /** Stops the callbacks of getWebServiceResponse; the caller's onDestroy calls this. */
    public void removeWebServiceResponse() {
        // Throws NullPointerException if getWebServiceResponse never ran, since mReference is
        // still null.
        mReference.removeEventListener(mListener);
    }
}
