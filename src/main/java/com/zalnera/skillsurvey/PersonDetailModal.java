/*
 * Holds six text answers about one person: age, general education, occupation switching, primary
 * interest and two skilling-programme fields.
 */
package com.zalnera.skillsurvey;

public class PersonDetailModal {
    /**
     * The constructor shown overwrites each of these empty defaults, storing its arguments as
     * given, null included.
     */
    private String age = "";
    private String generalEducation = "";
    private String switchingOccupation = "";
    private String primarilyInterested = "";
    private String skillingPrograms = "";
    private String skillingTrainingPrograms = "";


    public PersonDetailModal(String age, String generalEducation, String switchingOccupation,
                             String primarilyInterested, String skillingPrograms, String skillingTrainingPrograms) {
        this.age = age;
        this.generalEducation = generalEducation;
        this.switchingOccupation = switchingOccupation;
        this.primarilyInterested = primarilyInterested;
        this.skillingPrograms = skillingPrograms;
        this.skillingTrainingPrograms = skillingTrainingPrograms;
    }
}
