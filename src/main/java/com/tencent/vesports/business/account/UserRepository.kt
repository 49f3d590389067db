package com.tencent.vesports.business.account

import javax.inject.Inject

class UserRepository @Inject constructor()
