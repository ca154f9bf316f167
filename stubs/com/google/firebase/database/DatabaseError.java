// Stand-in for Firebase's DatabaseError: passed to onCancelled when the database file cannot be read.
package com.google.firebase.database;

public class DatabaseError {

    DatabaseError() {
    }
}
