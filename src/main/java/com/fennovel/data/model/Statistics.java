/*
 * Holds twenty int counts, each read as sent. A missing key reads as 0, the same as a real count
 * of zero. Some names come in look-alike pairs, such as nutrition_count and nutritions, and
 * workout_count and workouts. Each name is its own key, and nothing here relates one to another.
 */
package com.fennovel.data.model;

import java.io.Serializable;

public class Statistics implements Serializable {
    private int active_users_count;
    private int admin_count;
    private int branches_count;
    private int classes_count;
    private int expired_users_count;
    private int images_count;
    private int news_count;
    private int nutrition_count;
    private int nutritions;
    private int offers_count;
    /**
     * planes_count is filled only from a key of this exact spelling.
     */
    private int planes_count;
    private int receptions_count;
    private int requests_count;
    private int services_count;
    private int teams_count;
    /**
     * users is a count here, not a list. Nothing checks that it equals active_users_count plus
     * expired_users_count.
     */
    private int users;
    private int videos_count;
    private int wallets_count;
    private int workout_count;
    private int workouts;

    public int getActive_users_count() {
        return active_users_count;
    }

    public int getAdmin_count() {
        return admin_count;
    }

    public int getBranches_count() {
        return branches_count;
    }

    public int getClasses_count() {
        return classes_count;
    }

    public int getExpired_users_count() {
        return expired_users_count;
    }

    public int getImages_count() {
        return images_count;
    }

    public int getNews_count() {
        return news_count;
    }

    public int getNutrition_count() {
        return nutrition_count;
    }

    public int getNutritions() {
        return nutritions;
    }

    public int getOffers_count() {
        return offers_count;
    }

    public int getPlanes_count() {
        return planes_count;
    }

    public int getReceptions_count() {
        return receptions_count;
    }

    public int getRequests_count() {
        return requests_count;
    }

    public int getServices_count() {
        return services_count;
    }

    public int getTeams_count() {
        return teams_count;
    }

    public int getUsers() {
        return users;
    }

    public int getVideos_count() {
        return videos_count;
    }

    public int getWallets_count() {
        return wallets_count;
    }

    public int getWorkout_count() {
        return workout_count;
    }

    public int getWorkouts() {
        return workouts;
    }
}
