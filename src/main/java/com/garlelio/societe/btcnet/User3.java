/*
 * Plain data holder with public password and email fields, used with the Firebase database
 * library.
 */
package com.garlelio.societe.btcnet;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Properties in stored data that have no matching field are ignored when reading into this class.
 */
@IgnoreExtraProperties
public class User3 {

    public String password;

    public String email;

    /**
     * The database library needs a no-argument constructor to build instances when reading data.
     */
    public User3() {
        }

    public User3(String password, String email) {
        this.password = password;
        this.email = email;


        }

        }
