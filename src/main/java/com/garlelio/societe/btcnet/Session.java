/*
 * Keeps a single logged-in flag in private app preferences. One editor is created in the
 * constructor and reused, setLoggedin writes the flag synchronously with commit, and loggedin
 * reads it back with false as the default.
 */
package com.garlelio.societe.btcnet;

import android.content.Context;
import android.content.SharedPreferences;

public class Session {
    Context ctx;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;


    public Session(Context ctx){
        this.ctx = ctx;
        // Every Session opened with the same context reads and writes the same private preferences
        // file, named myapp.
        prefs = ctx.getSharedPreferences("myapp", Context.MODE_PRIVATE);
        editor = prefs.edit();

    }
    public void setLoggedin(boolean loggedin){
        editor.putBoolean("loggedInmode",loggedin);
        editor.commit();


    }

    public boolean loggedin(){
        // Returns false until setLoggedin has stored a value at least once.
        return prefs.getBoolean("loggedInmode", false);
    }

}
