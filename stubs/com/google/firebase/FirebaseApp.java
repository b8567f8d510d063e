/* Stand-in for the sign-in service's app object: plain, holds nothing. */
package com.google.firebase;

public class FirebaseApp {
}
