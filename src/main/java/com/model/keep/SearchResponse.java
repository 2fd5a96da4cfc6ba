/*
 * Holds one search's outcome as two Serializable beans. SearchResults keeps the found users,
 * whether invites were sent and when the search ran. SearchUser keeps each person's name, age,
 * distance, photo, VIP flag, invited flag, invite status and the time that status changed. The
 * outer class only groups the two.
 */
package com.model.keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Search result kept inside MyAppData; Gson stores it in SETTINGS, so field names stay as they are.
 */
public class SearchResponse {

    public static class SearchResults implements Serializable {
        /**
         * Starts as an empty list and has no setter, so getSearchUsers returns this same list, and
         * changes made to that list change the stored result.
         */
        private List<SearchUser> searchUsers = new ArrayList<>();
        private boolean invitesSent = false;
        /**
         * Null until setSearchDate is called.
         */
        private Date searchDate;

        public List<SearchUser> getSearchUsers() {
            return searchUsers;
        }

        public boolean isInvitesSent() {
            return invitesSent;
        }

        public void setInvitesSent(boolean invitesSent) {
            this.invitesSent = invitesSent;
        }

        public Date getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(Date searchDate) {
            this.searchDate = searchDate;
        }
    }

    public static class SearchUser implements Serializable {
        /**
         * Only these two answers exist.
         */
        public enum InviteStatus {ACCEPTED, REJECTED}

        private String name;
        private int age;
        /**
         * Null until setStatus is called, since the enum has no value for an unanswered invite.
         */
        private InviteStatus status;
        private boolean vip;
        /**
         * Null until set.
         */
        private Date statusUpdateTime;
        private int distance;
        private String photo;
        private boolean invited;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public InviteStatus getStatus() {
            return status;
        }

        public void setStatus(InviteStatus status) {
            this.status = status;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public Date getStatusUpdateTime() {
            return statusUpdateTime;
        }

        public void setStatusUpdateTime(Date statusUpdateTime) {
            this.statusUpdateTime = statusUpdateTime;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public boolean isInvited() {
            return invited;
        }

        public void setInvited(boolean invited) {
            this.invited = invited;
        }
    }
}
