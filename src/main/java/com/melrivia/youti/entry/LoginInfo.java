package com.melrivia.youti.entry;

/**
 * Login reply: the same jwtToken and user as ZongHe.
 */
public class LoginInfo extends ZongHe {
}
