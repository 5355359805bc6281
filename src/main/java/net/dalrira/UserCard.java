/*
 * Serializable user card that extends MyAttention. It adds age, name, school, city and job with
 * getters and setters, and a type, id and avatar that can only be read.
 */
package net.dalrira;

import java.io.Serializable;

public class UserCard extends MyAttention implements Serializable {

    /**
     * Defaults to 0, so an age that was never set looks the same as a real 0.
     */
    private int age;
    private String name;
    private String school;
    private String city;
    private String job;

    public UserCard() {
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

	/**
	 * These three have getters but no setters, so they stay null unless deserialization fills
	 * them.
	 */
	private String type;
	private String id;
	private String avatar;

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getAvatar() {
		return avatar;
	}
}
