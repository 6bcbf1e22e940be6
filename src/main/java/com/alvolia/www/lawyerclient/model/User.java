/*
 * Plain data holder for one registered user's account and profile values, each set and read
 * through its own getter and setter. Nothing here validates or converts input. Only getPhoto_img
 * and getSign change what they return, putting a fallback in place of null so that callers need no
 * null check.
 */
package com.alvolia.www.lawyerclient.model;

/**
 * 注册用户信息
 *
 */
public class User  {
    private String content;
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public String getEnt_certificate_img() {
        return ent_certificate_img;
    }
    public void setEnt_certificate_img(String ent_certificate_img) {
        this.ent_certificate_img = ent_certificate_img;
    }

    private String ent_certificate_img;  //营业执照
    private  String busi_content; //企业简介
    private  String city;  //城市
    private  String name; //姓名
    public String getBusi_content() {
        return busi_content;
    }
    public void setBusi_content(String busi_content) {
        this.busi_content = busi_content;
    }
    public String getCity() {
        return city;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setIs_new_user(String is_new_user) {
        this.is_new_user = is_new_user;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPhoto_img(String photo_img) {
        this.photo_img = photo_img;
    }

    public void setRecommend_code(String recommend_code) {
        this.recommend_code = recommend_code;
    }

    public void setRecommend_id(int recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String invitation_code; // 邀请码
    /**
     * Kept as a String, so checks must compare text such as "1"; a value that was never set stays
     * null.
     */
    private String is_new_user; // 是否是新用户 0否/1是
    private String nick_name; // 昵称
    /**
     * Starts at a fixed default image address, so a new User shows that picture until setPhoto_img
     * replaces it.
     */
    private String photo_img = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg";
    private String recommend_code;// 推荐人
    /**
     * A primitive int, so an unset value reads 0 rather than null.
     */
    private int recommend_id;// 推换记录ID
    private String sign; // 个性签名
    private String tel; // 用户登录账号
    private String token;
    public String getInvitation_code() {
        return invitation_code;
    }
    public String getIs_new_user() {
        return is_new_user;
    }
    public String getNick_name() {
        return nick_name;
    }
    public String getPhoto_img() {
    	
        // Repeats the same default when the field is null, e.g. after setPhoto_img(null) this
        // still returns the default address; an empty string is returned unchanged.
        return	(photo_img == null ? "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1518543036334&di=7d753876bf2c5b648dbe11af6a0cdf92&imgtype=0&src=http%3A%2F%2Fimgsrc.baidu.com%2Fimgad%2Fpic%2Fitem%2Fbf096b63f6246b6085cc3251e1f81a4c500fa2d1.jpg" : photo_img);
    }
    public String getRecommend_code() {
        return recommend_code;
    }
    public int getRecommend_id() {
        return recommend_id;
    }
    public String getSign() {
        // A null signature reads as "", so it can be displayed or joined to other text directly;
        // the field itself stays null.
        return (sign == null?"":sign);
    }
    public String getTel() {
        return tel;
    }
    public String getToken() {
        return token;
    }
    /**
     * The id is held as a String, unlike recommend_id, which is an int.
     */
    private String id;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Like audit_flag below, a primitive that reads 0 until set.
	 */
	private int user_type; //账号类型
	private int audit_flag; //客户端状态

	public int getUser_type() {
		return user_type;
	}
	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}
	public int getAudit_flag() {
		return audit_flag;
	}
	public void setAudit_flag(int audit_flag) {
		this.audit_flag = audit_flag;
	}
}
