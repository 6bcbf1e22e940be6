/*
 * Holds one paid-service record between a user and a lawyer: meeting address and time,
 * description, fee, payment and progress codes, a linked case type and an attached service file.
 * All are plain fields with getters and setters.
 */
package com.alvolia.www.lawyerclient.model;

/**
 * ref_lawyers is a Member, while ref_users is a User. money is a double, such as 1000.0 in the
 * field list below. payed and process_node are ints whose values this class does not check.
 */
public class MyPayMode {

    /**
     * addr
     * charge_flag : 0
     * content
     * create_time
     * id
     * lawyer_service_file
     * meet_time
     * money : 1000.0
     * payed : 0
     * process_node : 1
     * ref_case_xiao : {}
     * ref_lawyers : {}
     * ref_users : {}
     */

    private String addr;
    /**
     * An int that this class does not interpret; it is 0 until set, as in the sample list.
     */
    private int charge_flag;
    private String content;
    /**
     * create_time and meet_time are longs stored as given; nothing here formats them or checks
     * their order.
     */
    private long create_time;
    /**
     * An int here, whereas AskDetailModel keeps its id as a long.
     */
    private int id;
    /**
     * A single string; nothing here splits or checks it.
     */
    private String lawyer_service_file;
    private long meet_time;
    private double money;
    private int payed;
    private int process_node;
    /**
     * The same CaseTypeModel type that AskDetailModel uses for law_case_flag; it is null until
     * set.
     */
    private CaseTypeModel ref_case_xiao;
    private Member ref_lawyers;
    private User ref_users;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getCharge_flag() {
        return charge_flag;
    }

    public void setCharge_flag(int charge_flag) {
        this.charge_flag = charge_flag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLawyer_service_file() {
        return lawyer_service_file;
    }

    public void setLawyer_service_file(String lawyer_service_file) {
        this.lawyer_service_file = lawyer_service_file;
    }

    public long getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(long meet_time) {
        this.meet_time = meet_time;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getPayed() {
        return payed;
    }

    public void setPayed(int payed) {
        this.payed = payed;
    }

    public int getProcess_node() {
        return process_node;
    }

    public void setProcess_node(int process_node) {
        this.process_node = process_node;
    }

    public CaseTypeModel getRef_case_xiao() {
        return ref_case_xiao;
    }

    public void setRef_case_xiao(CaseTypeModel ref_case_xiao) {
        this.ref_case_xiao = ref_case_xiao;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public Member getRef_lawyers() {
        return ref_lawyers;
    }

    public void setRef_lawyers(Member ref_lawyers) {
        this.ref_lawyers = ref_lawyers;
    }

    public User getRef_users() {
        return ref_users;
    }

    public void setRef_users(User ref_users) {
        this.ref_users = ref_users;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
