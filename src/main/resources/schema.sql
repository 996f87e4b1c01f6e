-- MariaDB schema of the server (utf8mb4). Ids are VARCHAR(36), new rows take UUID().
DROP TABLE IF EXISTS dictionary, province, city, income_range, stature_range, member_level, member, pay_order,
  feeling, feeling_img, comment, praise, collect, who_saw_me, suggest, advertisement, app_version;

CREATE TABLE dictionary (code VARCHAR(50) PRIMARY KEY, value TEXT) DEFAULT CHARSET = utf8mb4;
CREATE TABLE province (id VARCHAR(36) PRIMARY KEY, name VARCHAR(50) NOT NULL, sort INT) DEFAULT CHARSET = utf8mb4;
CREATE TABLE city (id VARCHAR(36) PRIMARY KEY, province_id VARCHAR(36) NOT NULL, name VARCHAR(50) NOT NULL,
  latitude DOUBLE, longitude DOUBLE, sort INT) DEFAULT CHARSET = utf8mb4;
CREATE TABLE income_range (id VARCHAR(36) PRIMARY KEY, range_comment VARCHAR(50) NOT NULL, sort INT) DEFAULT CHARSET = utf8mb4;
CREATE TABLE stature_range (id VARCHAR(36) PRIMARY KEY, range_comment VARCHAR(50) NOT NULL, sort INT) DEFAULT CHARSET = utf8mb4;
-- month -1 is the lifetime level
CREATE TABLE member_level (id VARCHAR(36) PRIMARY KEY, level_name VARCHAR(50) NOT NULL, month INT NOT NULL,
  price DECIMAL(10, 2) NOT NULL, sort INT) DEFAULT CHARSET = utf8mb4;
-- member_level_id: '0' ordinary, '1' lifetime, else the id of the VIP level held until last_pay_date
CREATE TABLE member (
  id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()),
  phone VARCHAR(20) NOT NULL UNIQUE,
  pwd CHAR(32) NOT NULL,
  member_name VARCHAR(50) NOT NULL UNIQUE,
  real_name VARCHAR(50),
  sex CHAR(1),
  birthday DATE,
  city VARCHAR(36),
  income_id VARCHAR(36),
  stature_range_id VARCHAR(36),
  divorce_date DATE,
  kids_info VARCHAR(255),
  internal_monologue VARCHAR(500),
  head_img_url VARCHAR(255),
  member_level_id VARCHAR(36) NOT NULL DEFAULT '0',
  last_pay_date DATETIME,
  status CHAR(1) NOT NULL DEFAULT '1',
  latitude DOUBLE,
  longitude DOUBLE,
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  last_update DATETIME
) DEFAULT CHARSET = utf8mb4;
CREATE TABLE pay_order (id INT AUTO_INCREMENT PRIMARY KEY, order_code VARCHAR(20) NOT NULL, member_id VARCHAR(36) NOT NULL, level_id VARCHAR(36),
  month VARCHAR(10), price VARCHAR(20), status CHAR(1) NOT NULL DEFAULT '0',
  create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP) DEFAULT CHARSET = utf8mb4;
-- type '0' mood diary, '1' aspiration (love eager)
CREATE TABLE feeling (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), type CHAR(1) NOT NULL, member_id VARCHAR(36) NOT NULL,
  content TEXT NOT NULL, create_date DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3)) DEFAULT CHARSET = utf8mb4;
CREATE TABLE feeling_img (id INT AUTO_INCREMENT PRIMARY KEY, feeling_id VARCHAR(36) NOT NULL, img_url VARCHAR(255) NOT NULL,
  sort INT NOT NULL) DEFAULT CHARSET = utf8mb4;
-- comments (1012) and replies (1021) on a feeling; a reply names who_be_reply_id
CREATE TABLE comment (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), object_id VARCHAR(36) NOT NULL, type CHAR(1),
  member_id VARCHAR(36) NOT NULL, who_be_reply_id VARCHAR(36), content TEXT NOT NULL,
  create_date DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3)) DEFAULT CHARSET = utf8mb4;
CREATE TABLE praise (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), object_id VARCHAR(36) NOT NULL, type CHAR(1),
  member_id VARCHAR(36) NOT NULL, create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP) DEFAULT CHARSET = utf8mb4;
-- self_id collected member_id
CREATE TABLE collect (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), member_id VARCHAR(36) NOT NULL, self_id VARCHAR(36) NOT NULL,
  create_date DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3)) DEFAULT CHARSET = utf8mb4;
-- who_saw_id looked at member_id's profile
CREATE TABLE who_saw_me (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), member_id VARCHAR(36) NOT NULL,
  who_saw_id VARCHAR(36) NOT NULL, create_date DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3)) DEFAULT CHARSET = utf8mb4;
CREATE TABLE suggest (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), member_id VARCHAR(36) NOT NULL, content TEXT NOT NULL,
  create_date DATETIME(3) NOT NULL DEFAULT CURRENT_TIMESTAMP(3), reply TEXT, reply_date DATETIME) DEFAULT CHARSET = utf8mb4;
CREATE TABLE advertisement (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), image VARCHAR(255) NOT NULL, info TEXT, sort INT)
  DEFAULT CHARSET = utf8mb4;
-- type '0' Android, '1' IOS
CREATE TABLE app_version (id VARCHAR(36) PRIMARY KEY DEFAULT (UUID()), type CHAR(1) NOT NULL, latest_version VARCHAR(20) NOT NULL,
  download_url VARCHAR(255), update_content TEXT, create_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP) DEFAULT CHARSET = utf8mb4;
