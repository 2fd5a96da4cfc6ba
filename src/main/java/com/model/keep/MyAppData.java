/*
 * A Serializable holder for one user's profile, search preferences, last search result and coin
 * state. It uses plain getters and setters that check nothing. resetProfile wipes the profile and
 * search fields, while coin data carries across.
 */
package com.model.keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyAppData implements Serializable {
    private String userName;
    private String userBio;

    /**
     * Both ages start at 0, and resetProfile returns them to 0.
     */
    private int userAge;


    private Gender userGender;
    private int searchAge;


    private Gender searchGender;


    private String photo;
    private boolean profileCompleted = false;
    private int coins = 0;
    /**
     * Boxed, so it stays null until setLastDailyBonusTime is called; unboxing it before then
     * throws NullPointerException.
     */
    private Long lastDailyBonusTime;
    /**
     * Starts empty. The getter hands out this same list, so callers adding to it change this
     * object, and the setter swaps the reference, possibly to null.
     */
    private List<String> alreadyUsedPhotos=new ArrayList<>();

    private SearchResponse.SearchResults searchResult;

    /**
     * Every field returns to its initial value except coins, lastDailyBonusTime and
     * alreadyUsedPhotos, which survive a reset.
     */
    public void resetProfile() {
        userName = null;
        userGender = null;
        searchGender = null; // Reset to null
        userAge = 0;
        userBio = null;
        searchAge = 0;
        photo = null;
        profileCompleted = false;  // Reset profile completion state
        searchResult = null;
    }



    public List<String> getAlreadyUsedPhotos() {
        return alreadyUsedPhotos;
    }

    public int getCoins() {
        return coins;
    }

    public Long getLastDailyBonusTime() {
        return lastDailyBonusTime;
    }

    public String getPhoto() {
        return photo;
    }

    public int getSearchAge() {
        return searchAge;
    }

    public Gender getSearchGender() {
        return searchGender;
    }

    public SearchResponse.SearchResults getSearchResult() {
        return searchResult;
    }

    public int getUserAge() {
        return userAge;
    }

    public String getUserBio() {
        return userBio;
    }

    public Gender getUserGender() {
        return userGender;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isProfileCompleted() {
        return profileCompleted;
    }



    public void setAlreadyUsedPhotos(List<String> alreadyUsedPhotos) {
        this.alreadyUsedPhotos = alreadyUsedPhotos;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setLastDailyBonusTime(Long lastDailyBonusTime) {
        this.lastDailyBonusTime = lastDailyBonusTime;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProfileCompleted(boolean profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public void setSearchAge(int searchAge) {
        this.searchAge = searchAge;
    }

    public void setSearchGender(Gender searchGender) {
        this.searchGender = searchGender;
    }

    public void setSearchResult(SearchResponse.SearchResults searchResult) {
        this.searchResult = searchResult;
    }

    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserBio(String userBio) {
        this.userBio = userBio;
    }

    public void setUserGender(Gender userGender) {
        this.userGender = userGender;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Used by both userGender and searchGender; either field may also be null, which resetProfile
     * restores.
     */
    public enum Gender {
        MALE, FEMALE, BOTH
    }
}
