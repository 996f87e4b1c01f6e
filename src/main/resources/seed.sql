-- Seed data: dictionaries, the dictionary codes, and the members, posts and orders that the drivers in
-- src/main/java/action name. Every member's password is "1" (MD5 c4ca4238a0b923820dcc509a6f75849b).
INSERT INTO dictionary (code, value) VALUES
  ('RESOURCE_PATH', 'http://localhost:8080/files/'),
  ('MEMBER_PATH', 'divorce/memberimg/'),
  ('FEELING_PATH', 'divorce/myfellingimg/'),
  ('ASPIRATION_IMG', 'divorce/aspirationimg/'),
  ('ADV_PATH', 'divorce/adv/'),
  ('APK_PATH', 'divorce/apk/'),
  ('AGREEMENT', '<h3>用户协议</h3><p>请如实填写个人资料，尊重他人，文明交友。</p>'),
  ('MSG_URL', 'http://localhost:8090/'),
  ('MSG_TIME_OUT', '5000'),
  ('username', 'divorce'),
  ('password', 'sms-secret');

INSERT INTO province (id, name, sort) VALUES
  ('11000', '北京市', 1), ('31000', '上海市', 2), ('67879', '安徽省', 3), ('44000', '广东省', 4);
INSERT INTO city (id, province_id, name, latitude, longitude, sort) VALUES
  ('110100', '11000', '北京', 39.9042, 116.4074, 1),
  ('310100', '31000', '上海', 31.2304, 121.4737, 1),
  ('340100', '67879', '合肥', 31.8206, 117.2272, 1),
  ('340200', '67879', '芜湖', 31.3526, 118.4331, 2),
  ('440100', '44000', '广州', 23.1291, 113.2644, 1),
  ('440300', '44000', '深圳', 22.5431, 114.0579, 2);
INSERT INTO income_range (id, range_comment, sort) VALUES
  ('1', '2000元以下', 1), ('2', '2000-5000元', 2), ('3', '5000-10000元', 3), ('4', '10000元以上', 4);
INSERT INTO stature_range (id, range_comment, sort) VALUES
  ('1', '150cm以下', 1), ('2', '150-160cm', 2), ('3', '160-170cm', 3), ('4', '170-180cm', 4), ('5', '180cm以上', 5);
INSERT INTO member_level (id, level_name, month, price, sort) VALUES
  ('8721343a-8bc8-11e4-ad32-00ff5cc03bcf', '一个月会员', 1, 30, 1),
  ('9b1c2f10-8bc8-11e4-ad32-00ff5cc03bcf', '半年会员', 6, 150, 2),
  ('30f4391b-e9d7-4eca-b5f0-ca74680d0351', '终身会员', -1, 998, 3);

INSERT INTO member (id, phone, pwd, member_name, real_name, sex, birthday, city, income_id, stature_range_id,
  divorce_date, kids_info, internal_monologue, head_img_url, member_level_id, last_pay_date, latitude, longitude) VALUES
  ('bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '13800000001', 'c4ca4238a0b923820dcc509a6f75849b', '晴天', '李晴', '1',
   '1985-03-02', '340100', '3', '3', '2012-06-01', '有一个女儿归我', '想找一个踏实的人过日子', '20150110/qingtian.png', '0', NULL,
   31.8206, 117.2272),
  ('693ae3e1-9a27-11e4-b7f5-00e066d1945f', '13800000003', 'c4ca4238a0b923820dcc509a6f75849b', '小雨', '王雨', '1',
   '1983-08-15', '340100', '2', '3', '2013-01-20', '无子女', '简单生活，真诚相待', '20150110/xiaoyu.png',
   '8721343a-8bc8-11e4-ad32-00ff5cc03bcf', DATE_ADD(NOW(), INTERVAL 30 DAY), 31.8300, 117.3000),
  ('8721343a-9bc8-11e4-ad32-00ff5cc03bcf', '13800000004', 'c4ca4238a0b923820dcc509a6f75849b', '远山', '张山', '0',
   '1980-11-09', '340100', '4', '4', '2011-09-10', '有一个儿子归对方', '喜欢爬山和读书', '20150110/yuanshan.png', '0', NULL,
   31.8600, 117.2800),
  ('d4e3510a-5fe4-11e4-b4f9-00e066d1945f', '13800000005', 'c4ca4238a0b923820dcc509a6f75849b', '微风', '赵微', '1',
   '1987-05-21', '340200', '2', '2', '2014-02-14', '无子女', '愿得一人心', '20150110/weifeng.png',
   '9b1c2f10-8bc8-11e4-ad32-00ff5cc03bcf', DATE_ADD(NOW(), INTERVAL 60 DAY), NULL, NULL),
  ('4d811163-5fde-11e4-b4f9-00e066d1945f', '13800000006', 'c4ca4238a0b923820dcc509a6f75849b', '明月', '孙月', '1',
   '1982-01-30', '110100', '3', '3', '2010-12-01', '有一个儿子归我', '相信美好还会来', '20150110/mingyue.png', '0', NULL,
   39.9042, 116.4074),
  ('cd770be4-9a24-11e4-b7f5-00e066d1945f', '13800000007', 'c4ca4238a0b923820dcc509a6f75849b', '阿峰', '刘峰', '0',
   '1979-07-07', '340100', '4', '5', '2012-03-03', '无子女', '工作稳定，希望有个家', '20150110/afeng.png', '0', NULL,
   31.8000, 117.2500),
  ('1234', '13800000008', 'c4ca4238a0b923820dcc509a6f75849b', '小测', '测试', '0',
   '1990-10-10', '310100', '1', '4', '2015-01-01', '无子女', '你好', '20150110/xiaoce.png', '0', NULL, 31.2304, 121.4737);

-- moods (type '0') and aspirations (type '1'), newest first by create_date
INSERT INTO feeling (id, type, member_id, content, create_date) VALUES
  ('52be9dda-60ce-11e4-9d9d-00e066d1945f', '0', '693ae3e1-9a27-11e4-b7f5-00e066d1945f', '今天阳光很好，心情也跟着好起来了。', '2015-01-16 10:00:00'),
  ('0f3d6c1a-0001-11e4-9d9d-00e066d1945f', '0', 'bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '一个人的周末，看了一场电影。', '2015-01-15 20:00:00'),
  ('0f3d6c1a-0002-11e4-9d9d-00e066d1945f', '0', '8721343a-9bc8-11e4-ad32-00ff5cc03bcf', '爬到山顶，风景很美。', '2015-01-15 09:00:00'),
  ('0f3d6c1a-0003-11e4-9d9d-00e066d1945f', '0', '4d811163-5fde-11e4-b4f9-00e066d1945f', '孩子考试得了第一名。', '2015-01-14 18:00:00'),
  ('0f3d6c1a-0004-11e4-9d9d-00e066d1945f', '0', 'd4e3510a-5fe4-11e4-b4f9-00e066d1945f', '学会了做红烧肉。', '2015-01-13 12:00:00'),
  ('0f3d6c1a-0005-11e4-9d9d-00e066d1945f', '0', 'bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '新年新气象。', '2015-01-01 08:00:00'),
  ('0f3d6c1a-0006-11e4-9d9d-00e066d1945f', '0', 'cd770be4-9a24-11e4-b7f5-00e066d1945f', '加班到深夜，有点累。', '2014-12-30 23:00:00'),
  ('ab803309-9d5e-11e4-ad32-00ff5cc03bcf', '1', 'bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '希望遇到一个懂我的人，一起看日出。', '2015-01-16 11:00:00'),
  ('0f3d6c1a-0101-11e4-9d9d-00e066d1945f', '1', '693ae3e1-9a27-11e4-b7f5-00e066d1945f', '想和喜欢的人去一次海边。', '2015-01-15 21:00:00'),
  ('0f3d6c1a-0102-11e4-9d9d-00e066d1945f', '1', '8721343a-9bc8-11e4-ad32-00ff5cc03bcf', '希望有人陪我一起爬山。', '2015-01-14 10:00:00'),
  ('0f3d6c1a-0103-11e4-9d9d-00e066d1945f', '1', '4d811163-5fde-11e4-b4f9-00e066d1945f', '找一个对孩子好的人。', '2015-01-13 16:00:00'),
  ('0f3d6c1a-0104-11e4-9d9d-00e066d1945f', '1', 'cd770be4-9a24-11e4-b7f5-00e066d1945f', '想要一个温暖的家。', '2015-01-12 19:00:00'),
  ('0f3d6c1a-0105-11e4-9d9d-00e066d1945f', '1', 'd4e3510a-5fe4-11e4-b4f9-00e066d1945f', '愿余生有人相伴。', '2015-01-10 07:00:00');
INSERT INTO feeling_img (feeling_id, img_url, sort) VALUES
  ('52be9dda-60ce-11e4-9d9d-00e066d1945f', '20150116/sun1.png', 1),
  ('52be9dda-60ce-11e4-9d9d-00e066d1945f', '20150116/sun2.png', 2),
  ('ab803309-9d5e-11e4-ad32-00ff5cc03bcf', '20150116/sunrise.png', 1);

INSERT INTO comment (object_id, type, member_id, who_be_reply_id, content, create_date) VALUES
  ('ab803309-9d5e-11e4-ad32-00ff5cc03bcf', '1', 'd4e3510a-5fe4-11e4-b4f9-00e066d1945f', 'bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '一定会遇到的，加油！', '2015-01-16 12:00:00'),
  ('52be9dda-60ce-11e4-9d9d-00e066d1945f', '0', 'd4e3510a-5fe4-11e4-b4f9-00e066d1945f', '693ae3e1-9a27-11e4-b7f5-00e066d1945f', '好心情要分享！', '2015-01-16 10:30:00'),
  ('52be9dda-60ce-11e4-9d9d-00e066d1945f', '0', '693ae3e1-9a27-11e4-b7f5-00e066d1945f', 'd4e3510a-5fe4-11e4-b4f9-00e066d1945f', '谢谢你！', '2015-01-16 10:40:00'),
  ('52be9dda-60ce-11e4-9d9d-00e066d1945f', '0', '8721343a-9bc8-11e4-ad32-00ff5cc03bcf', '693ae3e1-9a27-11e4-b7f5-00e066d1945f', '照片拍得真好。', '2015-01-16 11:00:00');
INSERT INTO praise (object_id, type, member_id) VALUES
  ('ab803309-9d5e-11e4-ad32-00ff5cc03bcf', '1', '693ae3e1-9a27-11e4-b7f5-00e066d1945f'),
  ('52be9dda-60ce-11e4-9d9d-00e066d1945f', '0', 'bc47b146-9bb5-11e4-ad32-00ff5cc03bcf');
INSERT INTO collect (member_id, self_id, create_date) VALUES
  ('4d811163-5fde-11e4-b4f9-00e066d1945f', '8721343a-9bc8-11e4-ad32-00ff5cc03bcf', '2015-01-15 10:00:00'),
  ('bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '8721343a-9bc8-11e4-ad32-00ff5cc03bcf', '2015-01-16 10:00:00'),
  ('bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '693ae3e1-9a27-11e4-b7f5-00e066d1945f', '2015-01-16 11:00:00');
INSERT INTO who_saw_me (member_id, who_saw_id, create_date) VALUES
  ('693ae3e1-9a27-11e4-b7f5-00e066d1945f', '8721343a-9bc8-11e4-ad32-00ff5cc03bcf', '2015-01-16 09:00:00'),
  ('693ae3e1-9a27-11e4-b7f5-00e066d1945f', '4d811163-5fde-11e4-b4f9-00e066d1945f', '2015-01-16 10:00:00'),
  ('693ae3e1-9a27-11e4-b7f5-00e066d1945f', 'bc47b146-9bb5-11e4-ad32-00ff5cc03bcf', '2015-01-16 11:00:00');
INSERT INTO suggest (member_id, content, create_date, reply, reply_date) VALUES
  ('cd770be4-9a24-11e4-b7f5-00e066d1945f', '希望能按城市筛选会员。', '2015-01-10 10:00:00', '感谢建议，下个版本会加上。', '2015-01-11 09:00:00'),
  ('cd770be4-9a24-11e4-b7f5-00e066d1945f', '登录有时很慢。', '2015-01-12 10:00:00', NULL, NULL);
INSERT INTO pay_order (order_code, member_id, level_id, month, price, status, create_date) VALUES
  ('20150116111358', 'cd770be4-9a24-11e4-b7f5-00e066d1945f', '30f4391b-e9d7-4eca-b5f0-ca74680d0351', '-1', '998', '0', '2015-01-16 11:13:58');
INSERT INTO advertisement (image, info, sort) VALUES
  ('spring.png', '<h3>新春交友会</h3><p>正月十五，合肥，欢迎报名。</p>', 1),
  ('vip.png', '<h3>会员优惠</h3><p>升级会员，查看更多资料。</p>', 2);
INSERT INTO app_version (type, latest_version, download_url, update_content) VALUES
  ('0', '1.1', 'divorce.apk', '修复已知问题'),
  ('1', '1.1', 'divorce.ipa', '修复已知问题');
